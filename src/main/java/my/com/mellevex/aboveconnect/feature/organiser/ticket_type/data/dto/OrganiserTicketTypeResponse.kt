/*
 * Models the reply to a ticket-type request: connection and session statuses, the user's details,
 * the event and its ticket types.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_type.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.TicketType
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Only event may be null; the other fields default to empty statuses, an empty user and an empty
 * list.
 */
data class OrganiserTicketTypeResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail: User = User(),
    val event: Event? =null,
    @SerializedName("ticket_type") val ticketType:List<TicketType> = listOf()
)
