/*
 * Gson request body naming a user, session token, event and ticket; SerializedName gives each
 * property its snake_case key, and each defaults to empty.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_info.data.dto

import com.google.gson.annotations.SerializedName

data class OrganiserTicketInfoRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("ticket_id")
    val ticketId: String = "",
)
