package my.com.mellevex.aboveconnect.feature.user.ticket.data.dto

import com.google.gson.annotations.SerializedName

/**
 * TicketRequest (Data Transfer Object) for requesting the user's ticket list via Retrofit.
 *
 * Uses @SerializedName to map each request field (e.g., sessionToken) to the
 * specific JSON key (e.g., "session_token") that the backend API is expecting.
 */
data class TicketRequest(
    @SerializedName("user_id")
    val userId: String = "",

    @SerializedName("session_token")
    val sessionToken: String  = ""
)
