/*
 * Request body for transferring tickets, with the same fields and JSON keys as the sell request.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Each field is required, and ticket_list holds the tickets sent to the user named by
 * to_user_name.
 */
data class DistributorTransferTicketRequest(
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
