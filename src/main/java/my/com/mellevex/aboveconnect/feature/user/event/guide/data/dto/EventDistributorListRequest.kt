/*
 * Request body for fetching one event's distributors, sending user ID, session token and event ID
 * under snake_case JSON keys.
 */
package my.com.mellevex.aboveconnect.feature.user.event.guide.data.dto

import com.google.gson.annotations.SerializedName

data class EventDistributorListRequest(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("session_token") val sessionToken: String = "",
    @SerializedName("event_id") val eventId: String = ""
)
