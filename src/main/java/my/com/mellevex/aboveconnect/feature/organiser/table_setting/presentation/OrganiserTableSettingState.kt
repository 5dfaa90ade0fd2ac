/*
 * Holds the screen state for organiser table setting: the view mode, the tag dialog's input and
 * error, the ticket type and distributor dropdowns with their selections, the grouped ticket list
 * with its count and chosen keys, the tags, the event and a loading flag. Each change yields a new
 * instance through copy.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.models.DistributorDropdownItem
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.models.GroupedTicketList
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.models.TicketTypeDropdownItem
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.models.ViewMode

/**
 * A fresh instance starts in BY_HOLDER view, with empty lists, null selections, no dialog and
 * totalTickets "0". copy() reuses the same ArrayList objects unless a field is replaced, so
 * editing a list in place also changes the earlier state.
 */
data class OrganiserTableSettingState(
    val viewMode: ViewMode = ViewMode.BY_HOLDER,
    val isTagging: Boolean = false,
    val isShowDialog: Boolean = false,
    val tag: String = "",
    val tagError: UiText = UiText.Empty,
    val ticketTypeList: ArrayList<String> = arrayListOf(),
    val ticketTypeDropdownList: ArrayList<TicketTypeDropdownItem> = arrayListOf(),
    val selectedTicketType: TicketTypeDropdownItem? = null,
    val ticketType: String = "",

    val distributorList: ArrayList<String> = arrayListOf(),
    val distributorDropdownList: ArrayList<DistributorDropdownItem> = arrayListOf(),
    val selectedDistributor: DistributorDropdownItem? = null,
    val distributor: String = "",

    val ticketList: ArrayList<GroupedTicketList> = arrayListOf(),
    val totalTickets: String = "0",
    val selectedTicketSet: Set<String> = emptySet(),

    val tagList: ArrayList<String> = arrayListOf(),
    val event: Event? = null,
    val isLoading: Boolean = false
)
