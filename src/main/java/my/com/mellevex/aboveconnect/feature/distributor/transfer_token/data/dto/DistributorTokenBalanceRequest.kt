/*
 * Gson request body that asks for a distributor's token wallet balance in one event, identified by
 * user, session and event.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_token.data.dto

import com.google.gson.annotations.SerializedName

data class DistributorTokenBalanceRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = ""
)
