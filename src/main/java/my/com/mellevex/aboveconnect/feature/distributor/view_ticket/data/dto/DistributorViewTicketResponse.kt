/*
 * Models the ticket-list reply, with snake_case JSON keys mapped by Gson: two status blocks, the
 * user's details, an optional event, a ticket summary and the list of tickets.
 */
package my.com.mellevex.aboveconnect.feature.distributor.view_ticket.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.Ticket
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.distributor.view_ticket.domain.models.TicketSummary

/**
 * Only event is nullable and defaults to null; every other field defaults to an empty instance.
 */
data class DistributorViewTicketResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    val event: Event? = null,
    @SerializedName("ticket_summary")
    val ticketSummary: TicketSummary = TicketSummary(),
    @SerializedName("ticket_list")
    val ticketList: ArrayList<Ticket> = arrayListOf()
)
