/*
 * Gson request body for transferring the event ticket with a given serial number to the user named
 * in toUserName, sent with the sender's user id and session token.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_info.data.dto

import com.google.gson.annotations.SerializedName

data class EventTransferTicketRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("to_user_name")
    val toUserName: String = "",
    @SerializedName("serial_no")
    val serialNo: String = ""
)
