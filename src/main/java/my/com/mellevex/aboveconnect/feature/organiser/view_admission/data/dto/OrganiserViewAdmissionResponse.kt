/*
 * Holds the reply to the admission-results request: the connection and session statuses, the
 * user's details, a scanning summary and the list of scanned tickets.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_admission.data.dto

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Ticket
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.view_admission.domain.models.TicketScanningSummary

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and Gson then leaves
 * absent keys at these empty values instead of null.
 */
data class OrganiserViewAdmissionResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail: User = User(),
    @SerializedName("ticket_scanning_summary") val ticketScanningSummary: TicketScanningSummary = TicketScanningSummary(),
    @SerializedName("ticket_scanning_list") val ticketList: ArrayList<Ticket> = arrayListOf()
)
