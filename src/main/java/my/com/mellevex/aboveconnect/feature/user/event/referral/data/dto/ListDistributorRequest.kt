/*
 * Request body for fetching an event's distributor referral list; Gson writes each field under its
 * snake_case key.
 */
package my.com.mellevex.aboveconnect.feature.user.event.referral.data.dto

import com.google.gson.annotations.SerializedName

data class ListDistributorRequest(
    @SerializedName("user_id")
    val userId : String = "",
    @SerializedName("session_token")
    val sessionToken : String = "",
    @SerializedName("event_id")
    val eventId : String = "",
)
