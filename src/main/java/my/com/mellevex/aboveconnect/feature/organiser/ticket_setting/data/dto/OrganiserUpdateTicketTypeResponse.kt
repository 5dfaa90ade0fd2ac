/*
 * Models the reply to a ticket type update as parsed by Gson; SerializedName maps the snake_case
 * keys, and each property defaults to an empty instance when its key is missing.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.User

data class OrganiserUpdateTicketTypeResponse(
    val connection : ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus : ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail : User = User(),
    @SerializedName("ticket_update_status") val ticketUpdateStatus : ResponseStatus = ResponseStatus()
)
