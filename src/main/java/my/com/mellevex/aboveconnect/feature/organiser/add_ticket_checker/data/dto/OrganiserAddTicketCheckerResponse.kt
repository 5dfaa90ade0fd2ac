/*
 * Models the add-checker reply as four parts parsed from JSON: connection, session_status and
 * add_checker share ResponseStatus, with add_checker landing in addStatus, while user_detail
 * becomes a User. Each field defaults to a freshly built empty object.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.User

data class OrganiserAddTicketCheckerResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("add_checker")
    val addStatus: ResponseStatus = ResponseStatus()
)
