/*
 * Carries a user id and session token, sent as JSON under the user_id and session_token keys.
 */
package my.com.mellevex.aboveconnect.feature.user.profile.data.dto

import com.google.gson.annotations.SerializedName

data class LogoutRequest(
    @SerializedName("user_id")
    val userId: String = "",

    @SerializedName("session_token")
    val sessionToken: String = "",
)
