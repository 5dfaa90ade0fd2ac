/*
 * Holds the parsed reply to a single-ticket lookup: status objects for the connection and the
 * session, plus the user, the event and the ticket. Missing keys keep these defaults because every
 * parameter has one.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_info.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.Ticket
import my.com.mellevex.aboveconnect.core.domain.models.User

data class DistributorTicketInfoResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus : ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail : User = User(),
    val event : Event? = null,
    @SerializedName("ticket_info") val ticketInfo : Ticket = Ticket()
)
