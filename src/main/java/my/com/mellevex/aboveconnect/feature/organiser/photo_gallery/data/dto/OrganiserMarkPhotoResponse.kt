/*
 * Gson response with connection, session and upload statuses, user detail and the event.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * All parameters have defaults, so Kotlin generates a no-argument constructor and Gson leaves
 * absent keys at those defaults rather than null.
 */
data class OrganiserMarkPhotoResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail: User = User(),
    val event: Event = Event(),
    @SerializedName("upload_status") val uploadStatus: ResponseStatus = ResponseStatus()
)
