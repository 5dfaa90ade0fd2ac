/*
 * Response body for the organiser ticket quota call, as Gson reads it: connection and session
 * status, the user's details, the event and its purchased ticket quota.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.domain.models.TicketQuota

/**
 * Every parameter has a default, so Kotlin gives the class a no-argument constructor. A key
 * missing from the JSON then keeps its default object instead of becoming null.
 */
data class OrganiserTicketQuotaResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    val event: Event = Event(),
    val purchased: TicketQuota = TicketQuota()
)
