/*
 * Gson request body pairing a user id with a session token, both empty strings by default.
 */
package my.com.mellevex.aboveconnect.feature.token.event_home.data.dto

import com.google.gson.annotations.SerializedName

data class TokenEventHomeRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
)
