/*
 * Request body for the transaction history call, carrying the user id and session token.
 */
package my.com.mellevex.aboveconnect.feature.user.history.data.dto

import com.google.gson.annotations.SerializedName

data class HistoryRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = ""
)
