/*
 * Holds the reply to a ticket-type delete as separate status blocks for the connection, the
 * session and the delete itself, together with the user details returned alongside them.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Every field has a default, so building this with no arguments gives empty status blocks and an
 * empty User.
 */
data class OrganiserDeleteTicketTypeResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("ticket_delete_status")
    val ticketDeleteStatus: ResponseStatus = ResponseStatus(),
)
