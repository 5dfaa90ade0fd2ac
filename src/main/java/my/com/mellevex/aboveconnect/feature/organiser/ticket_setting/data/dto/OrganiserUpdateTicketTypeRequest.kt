/*
 * Has the same fields and JSON keys as the new-ticket request, with the edited ticket details
 * nested as a TicketType under form_data.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.domain.models.TicketType

data class OrganiserUpdateTicketTypeRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("form_data")
    val formData: TicketType = TicketType(),
)
