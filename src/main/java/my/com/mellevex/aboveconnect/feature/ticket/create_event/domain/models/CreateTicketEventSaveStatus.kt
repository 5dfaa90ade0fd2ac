/*
 * Carries a save reply's status, message and event id, with Gson reading the id from event_id and
 * every field defaulting to empty.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.domain.models

import com.google.gson.annotations.SerializedName

data class CreateTicketEventSaveStatus(
    val status : String = "",
    val message : String = "",
    @SerializedName("event_id")
    val eventId : String = ""
)
