/*
 * Request body for selling tickets: the user, session and event, the recipient's user name, and
 * the ticket strings to sell.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.dto

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so each must be supplied.
 */
data class DistributorSellTicketRequest(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("session_token")
    val sessionToken: String,
    @SerializedName("event_id")
    val eventId: String,
    @SerializedName("to_user_name")
    val toUserName: String,
    @SerializedName("ticket_list")
    val ticketList: ArrayList<String>
)
