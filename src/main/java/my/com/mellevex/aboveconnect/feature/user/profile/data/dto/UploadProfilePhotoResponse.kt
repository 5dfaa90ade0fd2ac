/*
 * Holds the parsed reply to a photo upload. It has separate status blocks for the connection, the
 * session and the upload, plus two user objects read from user_detail and user_info.
 */
package my.com.mellevex.aboveconnect.feature.user.profile.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Every parameter has a default, so keys missing from the reply become empty objects.
 */
data class UploadProfilePhotoResponse(
    val connection: ResponseStatus = ResponseStatus(),

    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),

    @SerializedName("user_detail")
    val userDetail: User = User(),

    @SerializedName("user_info")
    val userInfo: User = User(),

    @SerializedName("upload_status")
    val uploadStatus: ResponseStatus = ResponseStatus()
)
