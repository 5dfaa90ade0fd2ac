/*
 * Request body asking to set an event's ticket status, with the same user, session and event
 * fields as the menu request plus the wanted status.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.data.dto

import com.google.gson.annotations.SerializedName

data class OrganiserTicketToggleStatusRequest(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("session_token") val sessionToken: String = "",
    @SerializedName("event_id") val eventId: String = "",
    @SerializedName("set_status") val setStatus: String = ""
)
