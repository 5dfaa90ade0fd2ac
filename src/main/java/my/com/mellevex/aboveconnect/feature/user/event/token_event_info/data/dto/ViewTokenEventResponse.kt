/*
 * Reply of the view-event endpoint as Gson reads it: two status blocks, then the user and event
 * records, each defaulting to an empty instance of its type.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User

data class ViewTokenEventResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("event")
    val event: Event = Event()
)
