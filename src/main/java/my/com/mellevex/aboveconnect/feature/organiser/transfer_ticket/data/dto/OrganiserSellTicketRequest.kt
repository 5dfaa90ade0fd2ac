/*
 * Request body for selling tickets inside an event to another user, serialised by Gson under
 * snake_case keys.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.dto

import com.google.gson.annotations.SerializedName

/**
 * toUserName names the receiver and ticketList holds the ticket strings sent as ticket_list; both
 * start empty, like the session fields.
 */
data class OrganiserSellTicketRequest(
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
