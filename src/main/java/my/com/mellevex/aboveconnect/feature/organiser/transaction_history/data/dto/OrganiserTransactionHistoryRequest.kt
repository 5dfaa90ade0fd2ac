/*
 * Request body that Gson writes as snake_case JSON, carrying the user ID, session token and event
 * ID for a history lookup.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transaction_history.data.dto

import com.google.gson.annotations.SerializedName

data class OrganiserTransactionHistoryRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = ""
)
