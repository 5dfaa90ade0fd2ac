/*
 * Request body for the organiser purchase-history call; Gson writes each field under its
 * snake_case key, and each defaults to an empty string.
 */
package my.com.mellevex.aboveconnect.feature.organiser.history.data.dto

import com.google.gson.annotations.SerializedName

data class OrganiserHistoryRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = ""
)
