/*
 * Carries the user, session and event identifiers for a token balance request, written by Gson
 * under the snake_case keys shown.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_token.data.dto

import com.google.gson.annotations.SerializedName

data class OrganiserTokenBalanceRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = ""
)
