/*
 * Holds the user, session and event identifiers posted for the sub-distributor list; Gson writes
 * each under a snake_case key.
 */
package my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.data.dto

import com.google.gson.annotations.SerializedName

data class DistributorSubDistributorRequest(
    @SerializedName("user_id")
    val userId: String = "",

    @SerializedName("session_token")
    val sessionToken: String = "",

    @SerializedName("event_id")
    val eventId: String = ""
)
