/*
 * Request body sent to the organiser info form endpoint, pairing session credentials with an
 * event, an action and form data.
 */
package my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.domain.models.Event

/**
 * Without a SerializedName, action serialises under its own property name.
 */
data class OrganiserInfoFormRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = "",
    val action: String = "",
    @SerializedName("form_data")
    val formData: Event = Event()
)
