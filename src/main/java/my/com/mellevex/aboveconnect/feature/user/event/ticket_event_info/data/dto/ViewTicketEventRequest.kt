/*
 * Body of the view-event POST; Gson writes each field under its snake_case key, and any field left
 * unset is an empty string.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.data.dto

import com.google.gson.annotations.SerializedName

data class ViewTicketEventRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = ""
)
