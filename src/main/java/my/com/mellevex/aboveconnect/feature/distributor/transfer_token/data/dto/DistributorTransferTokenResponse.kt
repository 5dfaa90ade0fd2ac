/*
 * Gson-mapped reply to a token transfer, shaped like the balance reply but carrying a transfer
 * outcome in place of a wallet balance.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_token.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.event.payment.domain.models.TransferStatus

/**
 * All fields default to empty objects, so keys absent from the JSON come back as those defaults
 * rather than null; transferStatus reuses the user payment feature's model.
 */
data class DistributorTransferTokenResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    val event: Event = Event(),
    @SerializedName("transfer_status")
    val transferStatus: TransferStatus = TransferStatus(),
)
