/*
 * Request body for viewing one event's history. Gson writes each field under its snake_case key,
 * and each field defaults to an empty string.
 */
package my.com.mellevex.aboveconnect.feature.user.event.history.data.dto

import com.google.gson.annotations.SerializedName

data class ViewEventHistoryRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String ="",
    @SerializedName("event_id")
    val eventId: String = "",
)
