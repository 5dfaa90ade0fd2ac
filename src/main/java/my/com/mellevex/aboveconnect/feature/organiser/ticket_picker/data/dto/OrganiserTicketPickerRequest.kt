/*
 * Request body for the organiser ticket picker list, sent in JSON under the snake_case keys given
 * by the annotations.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so an instance can be built with only the identifiers
 * at hand.
 */
data class OrganiserTicketPickerRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("type_id")
    val typeId: String = "",
)
