package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.com.mellevex.aboveconnect.core.domain.models.EventDate
import my.com.mellevex.aboveconnect.feature.token.create_event.presentation.components.CreateTokenEventDateCard

/**
 * One added event date: its start and end date and time, with a delete button that passes the
 * date to [onEventDateRemove].
 * Drawn by the create-event page's CreateTokenEventDateCard.
 */
@Composable
fun CreateTicketEventDateCard(
    modifier: Modifier = Modifier,
    eventDate: EventDate,
    onEventDateRemove: (EventDate) -> Unit
) {
    CreateTokenEventDateCard(modifier = modifier, eventDate = eventDate, onRemove = onEventDateRemove)
}
