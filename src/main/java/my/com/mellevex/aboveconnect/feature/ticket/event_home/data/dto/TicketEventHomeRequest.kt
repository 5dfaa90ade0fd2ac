/*
 * Request payload that pairs a user id with a session token, serialized by Gson under snake_case
 * keys.
 */
package my.com.mellevex.aboveconnect.feature.ticket.event_home.data.dto

import com.google.gson.annotations.SerializedName

data class TicketEventHomeRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
)
