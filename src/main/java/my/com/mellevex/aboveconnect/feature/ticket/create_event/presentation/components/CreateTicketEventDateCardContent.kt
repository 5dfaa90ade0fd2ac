package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.components

import androidx.compose.runtime.Composable
import my.com.mellevex.aboveconnect.core.domain.models.EventDate

@Composable
fun CreateTicketEventDateCardContent() {
    // Shows a default EventDate; the empty handler ignores removal.
    CreateTicketEventDateCard(
        eventDate = EventDate(),
        onEventDateRemove = {}
    )
}
