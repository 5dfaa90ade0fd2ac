/*
 * Holds the parsed reply to a ticket sale, with separate status objects for the connection, the
 * session and the sale itself. Because every parameter has a default, a key missing from the JSON
 * keeps its default rather than becoming null.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_info.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.User

data class DistributorSellTicketInfoResponse (
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail: User = User(),
    @SerializedName("ticket_sell_status") val ticketSellStatus: ResponseStatus = ResponseStatus()
)
