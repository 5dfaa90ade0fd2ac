/*
 * Request body for acting on a distributor, serialized by Gson under the snake_case keys below.
 */
package my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.data.dto

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so the session, event, distributor and action values must all be
 * supplied.
 */
data class DistributorApproveDistributorRequest(
    @SerializedName("user_id") val userId: String,
    @SerializedName("session_token") val sessionToken: String,
    @SerializedName("event_id") val eventId: String,
    @SerializedName("distributor_user_id") val distributorUserId: String,
    @SerializedName("action") val action: String
)
