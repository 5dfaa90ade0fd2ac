/*
 * Reply to a photo removal: the same fields as OrganiserPhotoResponse plus an uploadStatus, with
 * snake_case JSON keys on the multiword fields.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * uploadStatus is a ResponseStatus separate from connection and sessionStatus, so a caller checks
 * each result on its own, and each one defaults to ResponseStatus().
 */
data class OrganiserRemovePhotoResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    val event: Event = Event(),
    @SerializedName("upload_status")
    val uploadStatus: ResponseStatus = ResponseStatus()
)
