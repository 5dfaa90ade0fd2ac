/*
 * Reply of the view-event call as Gson parses it; each part defaults to an empty object rather
 * than null.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User

data class ViewTicketEventResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("event")
    val event: Event = Event()
)
