/*
 * Reply to the transfer-list request, parsed by Gson, with connection and session statuses, the
 * user's details and a list of distributors.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Distributor
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and keys missing from
 * the JSON keep these non-null defaults.
 */
data class DistributorAutoCompleteTransferListResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("transfer_list")
    val transferList: ArrayList<Distributor> = arrayListOf()
)
