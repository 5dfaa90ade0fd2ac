/*
 * Request body asking to transfer tokenAmount tokens to the user named toUserName within an event,
 * with the caller's user and session identifiers.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_token.data.dto

import com.google.gson.annotations.SerializedName

data class OrganiserTransferTokenRequest(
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
