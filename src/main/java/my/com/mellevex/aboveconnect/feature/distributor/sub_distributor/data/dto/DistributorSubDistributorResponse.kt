/*
 * Models the sub-distributor list reply, which Gson fills from snake_case keys: connection and
 * session statuses, the user's details, the event, and distributors split into pending,
 * distributor and rejected lists.
 */
package my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Distributor
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Keys missing from the reply keep these defaults, because all-default parameters give Gson a
 * no-argument constructor, so callers get empty lists rather than nulls.
 */
data class DistributorSubDistributorResponse(
    val connection: ResponseStatus = ResponseStatus(),

    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),

    @SerializedName("user_detail")
    val userDetail: User = User(),

    val event: Event = Event(),

    @SerializedName("pending_list")
    val pendingList: List<Distributor> = emptyList(),

    @SerializedName("distributor_list")
    val distributorList: List<Distributor> = emptyList(),

    @SerializedName("rejected_list")
    val rejectedList: List<Distributor> = emptyList()
)
