/*
 * Models the ticket list reply: connection and session status, the user's details and their
 * tickets, which Gson reads from snake_case keys.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_list.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Ticket
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * All parameters have defaults, so an instance built without arguments holds default statuses, a
 * default user and an empty ticket list.
 */
data class EventTicketListResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("ticket_list")
    val ticketList: ArrayList<Ticket> = arrayListOf()
)
