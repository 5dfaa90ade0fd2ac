/*
 * Request body for loading an organiser's ticket menu, naming the user, their session token and
 * the event.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.data.dto

import com.google.gson.annotations.SerializedName

data class OrganiserTicketMenuRequest(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("session_token") val sessionToken: String = "",
    @SerializedName("event_id") val eventId: String = ""
)
