/*
 * Response for the table-setting list, read by Gson: two status blocks, the user and an optional
 * event, then dropdown options for ticket type and distributor, and the grouped ticket rows.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.models.DistributorDropdownItem
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.models.GroupedTicketList
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.models.TicketTypeDropdownItem

/**
 * All parameters have defaults, so Gson can run the no-argument constructor first. Keys missing
 * from the JSON then keep these defaults, such as empty lists and blank status objects. Only event
 * is nullable, so callers must handle a response without one. Connection has no SerializedName, so
 * its JSON key is its property name.
 */
data class OrganiserTableSettingListResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail: User = User(),
    val event: Event? = null,
    @SerializedName("dropdown_ticket_type") val dropdownTicketType: ArrayList<TicketTypeDropdownItem> = arrayListOf(),
    @SerializedName("dropdown_distributor") val dropdownDistributor: ArrayList<DistributorDropdownItem> = arrayListOf(),
    @SerializedName("ticket_list") val ticketList: ArrayList<GroupedTicketList> = arrayListOf(),
)
