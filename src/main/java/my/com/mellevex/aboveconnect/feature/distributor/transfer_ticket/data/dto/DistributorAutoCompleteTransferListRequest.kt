/*
 * Request body naming a user, session token and event, serialized by Gson under snake_case keys to
 * fetch the transfer list.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.dto

import com.google.gson.annotations.SerializedName

data class DistributorAutoCompleteTransferListRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = ""
)
