/*
 * Holds the reply to a ticket-type insert in the same shape as the delete reply, except that the
 * final status arrives under ticket_insert_status.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Defaults on every field let an empty instance be built without arguments.
 */
data class OrganiserNewTicketTypeResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("ticket_insert_status")
    val ticketInsertStatus: ResponseStatus = ResponseStatus(),
)
