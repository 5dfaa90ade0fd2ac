/*
 * Carries the user id, session token and event id for a ticket list request, which Gson serializes
 * under snake_case keys.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_list.data.dto

import com.google.gson.annotations.SerializedName

data class EventTicketListRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = ""
)
