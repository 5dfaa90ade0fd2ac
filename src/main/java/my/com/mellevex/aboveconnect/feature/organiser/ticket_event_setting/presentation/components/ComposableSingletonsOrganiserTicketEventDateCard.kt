/*
 * Renders OrganiserTicketEventDateCard with a default EventDate and a do-nothing remove callback,
 * from a private composable.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.presentation.components

import androidx.compose.runtime.Composable

import my.com.mellevex.aboveconnect.core.domain.models.EventDate

@Composable
private fun OrganiserTicketEventDateCardPreview(){

    OrganiserTicketEventDateCard(
        eventDate = EventDate(),
        onRemove = {  }
    )
}
