/*
 * Models the reply from the organiser event info form endpoint: connection and session status, the
 * user's details, the event's info and an optional save result.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.domain.models.OrganiserTicketEventSaveStatus

/**
 * Every parameter has a default, so a no-arg constructor exists and absent keys keep these
 * defaults; only saveStatus is declared nullable.
 */
data class OrganiserTicketEventInfoFormResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("event_info")
    val eventInfo: Event = Event(),
    @SerializedName("save_status")
    val saveStatus: OrganiserTicketEventSaveStatus? = null
)
