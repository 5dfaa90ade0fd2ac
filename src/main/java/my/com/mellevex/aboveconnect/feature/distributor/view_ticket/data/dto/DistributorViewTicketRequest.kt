/*
 * Holds the user, session token and event identifiers sent as the ticket-list request body; each
 * defaults to an empty string.
 */
package my.com.mellevex.aboveconnect.feature.distributor.view_ticket.data.dto

import com.google.gson.annotations.SerializedName

data class DistributorViewTicketRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = ""
)
