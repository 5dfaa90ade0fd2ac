/*
 * Gson-mapped reply for an organiser's photo gallery, carrying connection and session status along
 * with the user and event records.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Every field has a default, so the class can be built with no arguments and each part starts as
 * an empty model.
 */
data class OrganiserPhotoResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    val event: Event = Event()
)
