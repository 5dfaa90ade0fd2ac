/*
 * Reply to EventDistributorListRequest, holding connection and session statuses, user and event
 * details, and the event's distributor list.
 */
package my.com.mellevex.aboveconnect.feature.user.event.guide.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Distributor
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * distributorList reads the JSON key event_distributor_list and defaults to an empty list, so a
 * reply without that key gives no distributors rather than null.
 */
data class EventDistributorListResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail: User = User(),
    @SerializedName("event") val event: Event = Event(),
    @SerializedName("event_distributor_list") val distributorList: List<Distributor> = listOf()
)
