/*
 * Models the JSON reply to the toggle-status call. Gson fills each field by its property name or
 * by the key given in SerializedName.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_menu.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Every parameter has a default, so Kotlin gives the class a no-arg constructor and Gson keeps
 * these defaults for keys missing from the reply.
 */
data class OrganiserTokenToggleStatusResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    val event: Event = Event(),
    @SerializedName("toggle_status")
    val toggleStatus: ResponseStatus = ResponseStatus()
)
