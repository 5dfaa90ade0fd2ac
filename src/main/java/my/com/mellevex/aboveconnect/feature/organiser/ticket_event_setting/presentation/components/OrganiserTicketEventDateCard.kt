package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.com.mellevex.aboveconnect.core.domain.models.EventDate
import my.com.mellevex.aboveconnect.feature.token.create_event.presentation.components.CreateTokenEventDateCard

/**
 * One event date of the event: its start and end date and time, with a delete button that passes
 * the date to [onRemove].
 * Drawn by the create-event page's CreateTokenEventDateCard.
 */
@Composable
fun OrganiserTicketEventDateCard(
    modifier: Modifier = Modifier,
    eventDate: EventDate,
    onRemove: (EventDate) -> Unit
) {
    CreateTokenEventDateCard(modifier = modifier, eventDate = eventDate, onRemove = onRemove)
}
