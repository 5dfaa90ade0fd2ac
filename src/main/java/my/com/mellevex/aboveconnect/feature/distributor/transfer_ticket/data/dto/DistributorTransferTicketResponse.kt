/*
 * Reply to a distributor ticket transfer, carrying connection, session and transfer status blocks
 * plus the user's details.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Every field has a default, so a no-argument instance exists; SerializedName ties the snake_case
 * JSON keys to these properties.
 */
data class DistributorTransferTicketResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail: User = User(),
    @SerializedName("ticket_transfer_status") val ticketTransferStatus: ResponseStatus = ResponseStatus()
)
