/*
 * Holds a save result's status, message and event id; Gson reads JSON key event_id into eventId,
 * and each field defaults to empty.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.domain.models

import com.google.gson.annotations.SerializedName

data class OrganiserTicketEventSaveStatus(
    val status: String = "",
    val message: String = "",
    @SerializedName("event_id")
    val eventId: String = ""
)
