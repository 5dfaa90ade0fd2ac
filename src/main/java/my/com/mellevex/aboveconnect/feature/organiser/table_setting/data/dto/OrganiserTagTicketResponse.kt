/*
 * Reply to the ticket-tagging call, with connection, session, user and tagging status.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * All parameters have defaults, so Kotlin adds a no-arg constructor and Gson keeps the default for
 * any key the reply omits.
 */
data class OrganiserTagTicketResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail: User = User(),
    @SerializedName("ticket_tagging_status") val ticketTaggingStatus: ResponseStatus = ResponseStatus(),
)
