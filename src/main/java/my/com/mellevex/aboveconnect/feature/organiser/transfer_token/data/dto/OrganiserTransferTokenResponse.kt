/*
 * Holds a parsed transfer reply: connection and session statuses, the user and event objects, and
 * the outcome of the transfer.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_token.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.event.payment.domain.models.TransferStatus

/**
 * Every parameter has a default, so a key absent from the JSON leaves an empty instance instead of
 * null.
 */
data class OrganiserTransferTokenResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    val event: Event = Event(),
    @SerializedName("transfer_status")
    val transferStatus: TransferStatus = TransferStatus()
)
