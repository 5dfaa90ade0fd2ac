package my.com.mellevex.aboveconnect.feature.user.select_event.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Request DTO for the select event endpoint.
 * Sends the user's session credentials to fetch their available events.
 */
data class SelectEventRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = ""
)
