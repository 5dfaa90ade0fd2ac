/*
 * Gson response model combining connection and session status, user details, an event and ticket
 * info, with defaults for every field.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_info.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.Ticket
import my.com.mellevex.aboveconnect.core.domain.models.User

data class OrganiserTicketInfoResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail : User = User(),
    val event: Event? = null,
    @SerializedName("ticket_info")
    val ticketInfo: Ticket = Ticket()


)
