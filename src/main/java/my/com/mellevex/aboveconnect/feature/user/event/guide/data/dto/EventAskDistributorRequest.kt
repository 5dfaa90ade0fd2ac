/*
 * Request body for an ask-distributor call, sending user ID, session token, event ID and
 * distributor ID under snake_case JSON keys.
 */
package my.com.mellevex.aboveconnect.feature.user.event.guide.data.dto

import com.google.gson.annotations.SerializedName

data class EventAskDistributorRequest(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("session_token") val sessionToken: String = "",
    @SerializedName("event_id") val eventId: String = "",
    @SerializedName("distributor_id") val distributorId: String = ""
)
