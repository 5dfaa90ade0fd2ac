/*
 * Carries the body of a request to look up one ticket of an event, sent with the user id and
 * session token under snake_case keys.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_info.data.dto

import com.google.gson.annotations.SerializedName

data class DistributorTicketInfoRequest(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("session_token") val sessionToken : String = "",
    @SerializedName("event_id") val eventId : String = "",
    @SerializedName("ticket_id") val ticketId : String = ""
)
