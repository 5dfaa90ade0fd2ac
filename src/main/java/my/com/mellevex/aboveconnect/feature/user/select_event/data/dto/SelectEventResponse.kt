package my.com.mellevex.aboveconnect.feature.user.select_event.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Response DTO from the select event endpoint that matches the API structure.
 * Contains connection info, session status, user details, and event lists by role.
 */
data class SelectEventResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("events_list_as_organiser")
    val organiserEventList: List<Event> = emptyList(),
    @SerializedName("events_list_as_distributor")
    val distributorEventList: List<Event> = emptyList(),
    @SerializedName("events_list_as_merchant")
    val merchantEventList: List<Event> = emptyList()
)
