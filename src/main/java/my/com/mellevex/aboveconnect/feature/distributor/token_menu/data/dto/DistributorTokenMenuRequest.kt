/*
 * Carries the user, session and event identifiers, sent as a JSON body under snake_case keys.
 */
package my.com.mellevex.aboveconnect.feature.distributor.token_menu.data.dto

import com.google.gson.annotations.SerializedName

data class DistributorTokenMenuRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = ""
)
