/*
 * Gson request body carrying user, session, event and ticket identifiers under snake_case JSON
 * keys; every field defaults to an empty string.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_info.data.dto

import com.google.gson.annotations.SerializedName

data class CheckerTicketInfoRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",

    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("ticket_id")
    val ticketId: String = "",
)
