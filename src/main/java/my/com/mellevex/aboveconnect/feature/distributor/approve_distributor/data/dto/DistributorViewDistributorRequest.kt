/*
 * Request body for fetching one distributor's details, serialized by Gson with snake_case keys.
 */
package my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Carries the same identifiers as the approve request, without an action.
 */
data class DistributorViewDistributorRequest(
    @SerializedName("user_id") val userId: String,
    @SerializedName("session_token") val sessionToken: String,
    @SerializedName("event_id") val eventId: String,
    @SerializedName("distributor_user_id") val distributorUserId: String,
)
