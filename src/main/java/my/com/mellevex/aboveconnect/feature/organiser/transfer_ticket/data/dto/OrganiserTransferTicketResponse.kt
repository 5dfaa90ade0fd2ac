/*
 * Holds the parsed reply to a ticket transfer: connection status, session status, the user's
 * details and the transfer outcome, each defaulting to an empty instance when built without
 * arguments.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.User

data class OrganiserTransferTicketResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("ticket_transfer_status")
    val ticketTransferStatus: ResponseStatus = ResponseStatus()
)
