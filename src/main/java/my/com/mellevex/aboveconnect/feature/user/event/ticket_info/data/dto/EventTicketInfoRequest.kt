/*
 * Gson request body pairing a ticket id with the caller's user id and session token, under
 * snake_case JSON keys.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_info.data.dto

import com.google.gson.annotations.SerializedName

data class EventTicketInfoRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("ticket_id")
    val ticketId: String = ""
)
