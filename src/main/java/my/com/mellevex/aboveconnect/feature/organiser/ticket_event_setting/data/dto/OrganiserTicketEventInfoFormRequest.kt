/*
 * Holds the JSON body sent to the organiser event info form endpoint, with every field defaulting
 * to empty.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.domain.models.Event

/**
 * action has no SerializedName, so Gson writes it under its own property name.
 */
data class OrganiserTicketEventInfoFormRequest(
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
