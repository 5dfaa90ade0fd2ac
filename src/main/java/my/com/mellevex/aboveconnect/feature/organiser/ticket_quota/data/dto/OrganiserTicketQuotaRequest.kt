/*
 * Request body for the organiser ticket quota call; Gson writes each field under its snake_case
 * key, and any field left unset is sent as an empty string.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.data.dto

import com.google.gson.annotations.SerializedName

data class OrganiserTicketQuotaRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = ""
)
