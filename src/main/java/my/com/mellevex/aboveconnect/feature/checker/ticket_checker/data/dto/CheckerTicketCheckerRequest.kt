/*
 * Gson request body with the same user, session and event keys as the scan request, without the
 * scan code.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_checker.data.dto

import com.google.gson.annotations.SerializedName

data class CheckerTicketCheckerRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = ""
)
