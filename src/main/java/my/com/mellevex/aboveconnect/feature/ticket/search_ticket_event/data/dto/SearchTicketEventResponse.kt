/*
 * Ticket event search reply decoded by Gson. Every parameter has a default, so Kotlin emits a
 * no-argument constructor that Gson uses, and keys missing from the reply keep these empty
 * defaults.
 */
package my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.data.dto

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User

data class SearchTicketEventResponse(
    val connection:ResponseStatus = ResponseStatus(),

    @SerializedName("session_status")
    val sessionStatus:ResponseStatus = ResponseStatus(),

    @SerializedName("user_detail")
    val userDetail: User = User(),

    @SerializedName("search_events")
    val searchEvents: ArrayList<Event> = arrayListOf()
)
