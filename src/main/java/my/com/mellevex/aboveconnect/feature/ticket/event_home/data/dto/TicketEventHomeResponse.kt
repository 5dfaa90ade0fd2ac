/*
 * Gson-mapped response that carries a connection status, a session status, user details and three
 * separate event lists.
 */
package my.com.mellevex.aboveconnect.feature.ticket.event_home.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Every field has a default, so Kotlin generates a no-argument constructor, and Gson can leave
 * absent keys at these values.
 */
data class TicketEventHomeResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("your_upcoming_events")
    val upcomingEventList: List<Event> = emptyList(),
    @SerializedName("all_events")
    val allEventList: List<Event> = emptyList(),
    @SerializedName("your_past_events")
    val pastEventList: List<Event> = emptyList(),
)
