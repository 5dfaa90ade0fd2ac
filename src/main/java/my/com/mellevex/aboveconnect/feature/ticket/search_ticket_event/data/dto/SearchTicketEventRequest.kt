/*
 * Ticket event search request body; Gson sends userId and sessionToken under snake_case keys,
 * search unchanged.
 */
package my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.data.dto

import com.google.gson.annotations.SerializedName

data class SearchTicketEventRequest(

    @SerializedName("user_id")
    val userId: String = "",

    @SerializedName("session_token")
    val sessionToken: String = "",

    val search: String = ""
)
