/*
 * Holds the user id, session token and event id sent as one ticket-type request, each under a
 * snake_case JSON key.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_type.data.dto

import com.google.gson.annotations.SerializedName

data class OrganiserTicketTypeRequest(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("session_token") val sessionToken: String = "",
    @SerializedName("event_id") val eventId: String = ""
)
