/*
 * Request body for the checker-list call; Gson writes user, session token and event under
 * snake_case keys.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.data.dto

import com.google.gson.annotations.SerializedName

data class OrganiserTicketCheckerRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = ""
)
