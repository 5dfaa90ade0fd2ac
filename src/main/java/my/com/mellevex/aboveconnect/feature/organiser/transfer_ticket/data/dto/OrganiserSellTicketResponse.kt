/*
 * Reply to the sell-ticket request, carrying connection, session and ticket sell statuses as
 * separate ResponseStatus values, plus the user's details.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson leaves any
 * status absent from the JSON at ResponseStatus().
 */
data class OrganiserSellTicketResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("ticket_sell_status")
    val ticketSellStatus: ResponseStatus = ResponseStatus(),
)
