/*
 * Shows one token event date by passing the modifier and date unchanged to TicketEventDateCard, so
 * token and ticket events draw their dates the same way.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.com.mellevex.aboveconnect.core.domain.models.EventDate
import my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation.components.TicketEventDateCard

/**
 * One event date, drawn as on the ticket-event page.
 */
@Composable
fun TokenEventDateCard(
    modifier: Modifier = Modifier,
    date: EventDate
) {
    TicketEventDateCard(modifier = modifier, date = date)
}
