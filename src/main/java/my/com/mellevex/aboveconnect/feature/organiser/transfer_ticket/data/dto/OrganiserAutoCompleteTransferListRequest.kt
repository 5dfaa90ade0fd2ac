/*
 * Gson request body sent with user_id, session_token and event_id keys; every field defaults to an
 * empty string when not supplied.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.dto

import com.google.gson.annotations.SerializedName

data class OrganiserAutoCompleteTransferListRequest(
    @SerializedName(value = "user_id")
    val userId: String = "",
    @SerializedName(value = "session_token")
    val sessionToken: String = "",
    @SerializedName(value = "event_id")
    val eventId: String = ""
)
