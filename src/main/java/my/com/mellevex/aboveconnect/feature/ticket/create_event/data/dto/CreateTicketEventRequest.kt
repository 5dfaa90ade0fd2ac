/*
 * Gson serializes this request body, which carries the user's session credentials, an action, an
 * event type and the nested form data.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.feature.ticket.create_event.domain.models.CreateTicketEventData

data class CreateTicketEventRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    val action: String = "",
    @SerializedName("event_type")
    val eventType: String = "",
    @SerializedName("form_data")
    val formData: CreateTicketEventData = CreateTicketEventData()
)
