package my.com.mellevex.aboveconnect.feature.user.ticket.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Ticket
import my.com.mellevex.aboveconnect.core.domain.models.User
import java.util.ArrayList

/**
 * TicketResponse (Data Transfer Object) holding the ticket list returned via Retrofit.
 *
 * Uses @SerializedName to map each response field (e.g., ticketList) to the
 * specific JSON key (e.g., "ticket_list") that the backend API returns.
 */
data class TicketResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("ticket_list")
    val ticketList: ArrayList<Ticket> = arrayListOf()
)
