/*
 * Holds the decoded reply to the ticket picker list call: two status blocks, the user's details,
 * an optional event, the picker tickets and the ticket-type dropdown entries.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.Ticket
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.models.TicketTypeDropdownItem

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; Gson can use
 * it, leaving these defaults for keys missing from the reply. Only event is nullable.
 */
data class DistributorTicketPickerResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    val event: Event? = null,
    @SerializedName("ticket_picker_list")
    val ticketPickerList: ArrayList<Ticket> = ArrayList(),
    @SerializedName("dropdown_ticket_type")
    val dropdownTicketType: ArrayList<TicketTypeDropdownItem> = ArrayList()
)
