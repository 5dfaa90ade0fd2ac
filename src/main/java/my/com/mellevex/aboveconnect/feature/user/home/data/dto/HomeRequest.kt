/*
 * Body for the home POST; Gson writes fields as user_id and session_token.
 */
package my.com.mellevex.aboveconnect.feature.user.home.data.dto

import com.google.gson.annotations.SerializedName

data class HomeRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
)
