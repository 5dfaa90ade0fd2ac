/*
 * Holds the user id, session token and event id, which Gson writes under snake_case keys as the
 * quota request body.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_quota.data.dto

import com.google.gson.annotations.SerializedName

data class OrganiserTokenQuotaRequest(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("session_token") val sessionToken: String = "",
    @SerializedName("event_id") val eventId: String = ""
)
