/*
 * Request body for the distributor transaction history call; Gson writes each field under its
 * snake_case key, with empty strings as defaults.
 */
package my.com.mellevex.aboveconnect.feature.distributor.history.data.dto

import com.google.gson.annotations.SerializedName

data class DistributorHistoryRequest(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("session_token") val sessionToken: String = "",
    @SerializedName("event_id") val eventId: String = "",
)
