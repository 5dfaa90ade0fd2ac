/*
 * Gson-mapped reply to a ticket lookup, holding connection and session statuses, the user's
 * details and the ticket itself.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_info.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Ticket
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * connection has no SerializedName, so Gson matches it to the JSON key "connection"; the other
 * fields use their snake_case names.
 */
data class EventTicketInfoResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("ticket_info")
    val ticketInfo: Ticket = Ticket()
)
