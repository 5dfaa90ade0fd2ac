/*
 * Defines the JSON body for a profile photo upload. Gson writes user_id, session_token and action
 * at the top level, and nests the photo under form_data.
 */
package my.com.mellevex.aboveconnect.feature.user.profile.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.feature.user.profile.domain.models.ProfilePhotoData

data class UploadProfilePhotoRequest(
    @SerializedName("user_id")
    val userId: String = "",

    @SerializedName("session_token")
    val sessionToken: String = "",

    val action: String = "",

    @SerializedName("form_data")
    val formData: ProfilePhotoData = ProfilePhotoData()
)
