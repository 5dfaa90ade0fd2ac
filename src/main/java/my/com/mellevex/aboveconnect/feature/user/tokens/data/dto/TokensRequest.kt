/*
 * Carries the user id and session token sent as the JSON body of the wallet balance request.
 */
package my.com.mellevex.aboveconnect.feature.user.tokens.data.dto

import com.google.gson.annotations.SerializedName

data class TokensRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = ""
)
