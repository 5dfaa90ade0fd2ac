/*
 * Holds the request body for adding a distributor, and Gson writes each property under the
 * snake_case key named in its annotation.
 */
package my.com.mellevex.aboveconnect.feature.distributor.add_distributor.data.dto

import com.google.gson.annotations.SerializedName

data class DistributorAddDistributorRequest(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("session_token") val sessionToken: String = "",
    @SerializedName("event_id") val eventId: String = "",
    @SerializedName("distributor_user_name") val distributorUserName: String = ""
)
