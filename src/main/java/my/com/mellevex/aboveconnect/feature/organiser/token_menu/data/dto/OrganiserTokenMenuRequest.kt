/*
 * Gson request body carrying user id, session token and event id for the organiser token menu.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_menu.data.dto

import com.google.gson.annotations.SerializedName

data class OrganiserTokenMenuRequest(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("session_token") val sessionToken: String = "",
    @SerializedName("event_id") val eventId: String = ""
)
