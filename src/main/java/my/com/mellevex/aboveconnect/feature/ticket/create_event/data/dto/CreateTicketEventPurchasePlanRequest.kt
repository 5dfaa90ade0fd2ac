/*
 * Holds a user ID and session token, which Gson writes under the snake_case keys user_id and
 * session_token.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.data.dto

import com.google.gson.annotations.SerializedName

data class CreateTicketEventPurchasePlanRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = ""
)
