/*
 * Carries the identifiers that a ticket-type delete call needs; each SerializedName annotation
 * tells Gson the snake_case JSON key to use for that field.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.dto

import com.google.gson.annotations.SerializedName

data class OrganiserDeleteTicketTypeRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("ticket_type_id")
    val ticketTypeId: String = "",
)
