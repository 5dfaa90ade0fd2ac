/*
 * Gson request body that asks to set an event's status, sent with user id, session token and event
 * id.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_menu.data.dto

import com.google.gson.annotations.SerializedName

data class OrganiserTokenToggleStatusRequest(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("session_token") val sessionToken: String = "",
    @SerializedName("event_id") val eventId: String = "",
    @SerializedName("set_status") val setStatus: String = ""
)
