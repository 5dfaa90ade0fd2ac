/*
 * Carries the photo content as a string under file_data, nested inside an upload request's
 * form_data.
 */
package my.com.mellevex.aboveconnect.feature.user.profile.domain.models

import com.google.gson.annotations.SerializedName

data class ProfilePhotoData(
    @SerializedName("file_data")
    val fileData: String = ""
)
