/*
 * Request body for the view-event endpoint; Gson writes each property under its snake_case key,
 * and each defaults to an empty string.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.data.dto

import com.google.gson.annotations.SerializedName

data class ViewTokenEventRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = ""
)
