/*
 * Carries the user id and session token sent as the inbox request body.
 */
package my.com.mellevex.aboveconnect.feature.user.inbox.data.dto

import com.google.gson.annotations.SerializedName

data class InboxRequest(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("session_token") val sessionToken: String = "",
)
