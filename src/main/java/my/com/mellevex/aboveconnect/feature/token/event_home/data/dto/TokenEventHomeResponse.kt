/*
 * Gson-mapped reply for the token event home, holding two status blocks, the user's details and
 * two separate event lists.
 */
package my.com.mellevex.aboveconnect.feature.token.event_home.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User

data class TokenEventHomeResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("your_upcoming_events")
    val upcomingEventList: List<Event> = listOf(),
    @SerializedName("all_events")
    val allEventList: List<Event> = listOf(),
)
