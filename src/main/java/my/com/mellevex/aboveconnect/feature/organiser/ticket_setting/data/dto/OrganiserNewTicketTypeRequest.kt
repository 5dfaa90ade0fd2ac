/*
 * Carries a new ticket type to create: the user and session identifiers, the target event, and the
 * ticket details nested as a TicketType under the form_data key.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.domain.models.TicketType

data class OrganiserNewTicketTypeRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("form_data")
    val formData: TicketType = TicketType(),
)
