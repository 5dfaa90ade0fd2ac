/*
 * Gson-parsed reply to the auto-complete transfer list request, holding connection and session
 * statuses, the user's details and a list of Distributor entries.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Distributor
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * All parameters have defaults, so Kotlin emits a no-argument constructor and keys missing from
 * the JSON keep these values; connection has no SerializedName, so its key is the property name.
 */
data class OrganiserAutoCompleteTransferListResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("transfer_list")
    val transferList: ArrayList<Distributor> = arrayListOf()
)
