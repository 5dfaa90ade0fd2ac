/*
 * Carries the body of a request to sell a list of tickets to a named user. Gson writes each field
 * under its @SerializedName key, and every field defaults to empty.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_info.data.dto

import com.google.gson.annotations.SerializedName

data class DistributorSellTicketInfoRequest(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("session_token") val sessionToken: String = "",
    @SerializedName("event_id") val eventId: String = "",
    @SerializedName("to_user_name") val toUserName: String = "",
    @SerializedName("ticket_list") val ticketList: ArrayList<String> = arrayListOf()
)
