/*
 * Gson request body whose SerializedName annotations map each property to its snake_case JSON key;
 * every field defaults to empty.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_info.data.dto

import com.google.gson.annotations.SerializedName

data class OrganiserSellTicketInfoRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String="",
    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("to_user_name")
    val toUserName: String = "",
    @SerializedName("ticket_list")
    val ticketList: ArrayList<String> = arrayListOf(),
)
