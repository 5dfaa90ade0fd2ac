package my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.presentation

import androidx.compose.runtime.Composable

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.CommonUtils

@Composable
fun OrganiserTicketPickerPreview() {
    // The screen takes the event as a JSON string, so a default Event is serialised here. The
    // selection is empty and the callbacks do nothing.
    OrganiserTicketPickerScreen(
        eventJson = CommonUtils.toJsonString(Event()),
        ticketSelection = "",
        popBackStack = { },
        navTo = { _, _ -> }
    )
}
