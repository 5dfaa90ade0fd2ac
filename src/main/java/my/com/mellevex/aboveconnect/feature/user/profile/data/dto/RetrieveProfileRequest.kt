/*
 * JSON body carrying user_id and session_token, both defaulting to empty strings.
 */
package my.com.mellevex.aboveconnect.feature.user.profile.data.dto

import com.google.gson.annotations.SerializedName

data class RetrieveProfileRequest(
    @SerializedName("user_id")
    val userId: String = "",

    @SerializedName("session_token")
    val sessionToken: String = "",
)
