/*
 * Gson response model holding three ResponseStatus results and a User; every parameter has a
 * default, so a key absent from the JSON keeps a fresh default instance.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_info.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.User

data class OrganiserSellTicketInfoResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("ticket_sell_status")
    val ticketSellStatus: ResponseStatus = ResponseStatus(),
)
