/*
 * Models the reply to the ticket picker list call: connection and session status, the user's
 * details, the event, ticket-type dropdown entries and the tickets to pick from. Every field has a
 * default, so an instance can be built with no arguments.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.data.dto

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.Ticket
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.models.TicketTypeDropdownItem

/**
 * Event is the only nullable field, and both lists default to empty ArrayLists.
 */
data class OrganiserTicketPickerResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    val event: Event? = null,
    @SerializedName("dropdown_ticket_type")
    val dropdownTicketType: ArrayList<TicketTypeDropdownItem> = arrayListOf(),
    @SerializedName("ticket_picker_list")
    val ticketPickerList: ArrayList<Ticket> = arrayListOf(),
)
