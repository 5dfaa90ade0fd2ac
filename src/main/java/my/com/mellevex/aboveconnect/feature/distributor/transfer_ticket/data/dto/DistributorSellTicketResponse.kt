/*
 * Reply to a ticket sale, parsed by Gson, holding connection, session and sale statuses plus the
 * user's details.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * All fields default, so absent keys stay non-null, and ticket_sell_status is reported apart from
 * the connection and session checks.
 */
data class DistributorSellTicketResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("ticket_sell_status")
    val ticketSellStatus: ResponseStatus = ResponseStatus()
)
