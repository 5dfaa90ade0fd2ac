/*
 * Gson request body that transfers tokens from the signed-in distributor within an event to
 * another account.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_token.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The recipient is named by user name, not id, and the amount is sent as a string.
 */
data class DistributorTransferTokenRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("to_user_name")
    val toUserName: String = "",
    @SerializedName("token_amount")
    val tokenAmount: String = ""
)
