/*
 * Gson model of the join-as-distributor reply, which reports the connection, session and join
 * outcomes as separate statuses alongside the user and event records.
 */
package my.com.mellevex.aboveconnect.feature.user.event.distributor.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User

data class JoinAsDistributorResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("event")
    val event: Event = Event(),
    @SerializedName("join_status")
    val joinStatus: ResponseStatus = ResponseStatus()
)
