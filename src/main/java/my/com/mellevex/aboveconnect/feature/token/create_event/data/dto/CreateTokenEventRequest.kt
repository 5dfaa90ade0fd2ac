/*
 * Request body for creating an event, which Gson writes under the snake_case keys given in the
 * annotations.
 */
package my.com.mellevex.aboveconnect.feature.token.create_event.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.domain.models.Event

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class CreateTokenEventRequest(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("session_token") val sessionToken: String = "",
    @SerializedName("action") val action: String = "",
    @SerializedName("event_type") val eventType: String = "",
    @SerializedName("form_data") val formData: Event = Event()
)
