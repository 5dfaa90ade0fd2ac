/*
 * Gson-mapped reply to a ticket transfer, carrying connection and session statuses, the user's
 * details and a separate status for the transfer.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_info.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * connection has no SerializedName, so Gson reads it from the JSON key of the same name.
 */
data class EventTransferTicketResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("ticket_transfer_status")
    val ticketTransferStatus: ResponseStatus = ResponseStatus()
)
