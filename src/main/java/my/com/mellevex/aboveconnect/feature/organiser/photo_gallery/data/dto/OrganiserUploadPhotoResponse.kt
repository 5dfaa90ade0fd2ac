/*
 * Describes the JSON reply to a photo upload. The connection, session and upload outcomes are each
 * a ResponseStatus, alongside the user and event records, and Gson maps the snake_case keys onto
 * them.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User

data class OrganiserUploadPhotoResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail: User = User(),
    val event: Event = Event(),
    @SerializedName("upload_status") val uploadStatus: ResponseStatus = ResponseStatus()
)
