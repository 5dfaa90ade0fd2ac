/*
 * Holds the identifiers an organiser sends to view one distributor's details within an event,
 * serialized by Gson.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Has the same keys as the approve request except for action.
 */
data class OrganiserViewDistributorRequest(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("session_token") val sessionToken: String = "",
    @SerializedName("event_id") val eventId: String = "",
    @SerializedName("distributor_user_id") val distributorUserId: String = ""
)
