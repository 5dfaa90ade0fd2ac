/*
 * JSON body with user_id, session_token and an action field, which keeps its property name as its
 * key.
 */
package my.com.mellevex.aboveconnect.feature.user.profile.data.dto

import com.google.gson.annotations.SerializedName

data class RemoveProfilePhotoRequest(
    @SerializedName("user_id")
    val userId: String = "",

    @SerializedName("session_token")
    val sessionToken: String = "",

    val action: String = "",
)
