/*
 * Request body for transferring tickets, with the same fields and JSON keys as
 * OrganiserSellTicketRequest but as its own type.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.dto

import com.google.gson.annotations.SerializedName

/**
 * toUserName and ticketList default to empty, so an unset instance serialises as empty strings and
 * an empty ticket_list array.
 */
data class OrganiserTransferTicketRequest(
    @SerializedName(value = "user_id")
    val userId: String = "",
    @SerializedName(value = "session_token")
    val sessionToken: String = "",
    @SerializedName(value = "event_id")
    val eventId: String = "",
    @SerializedName(value = "to_user_name")
    val toUserName: String = "",
    @SerializedName(value = "ticket_list")
    val ticketList: ArrayList<String> = arrayListOf()
)
