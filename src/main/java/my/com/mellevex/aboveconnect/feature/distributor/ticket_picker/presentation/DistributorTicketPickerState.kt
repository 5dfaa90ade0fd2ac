/*
 * Holds the distributor ticket picker's screen state in one data class: the ticket-type options
 * and selection, the loaded tickets, a set of selected strings, the range dialog's inputs with
 * their errors, the event and a loading flag.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.presentation

import androidx.compose.runtime.snapshots.SnapshotStateList
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.Ticket
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.models.TicketTypeDropdownItem

/**
 * copy() is shallow, so the ArrayList and SnapshotStateList fields stay shared between copies, and
 * an in-place change shows in every copy. Only the SnapshotStateList tells Compose of such
 * changes.
 */
data class DistributorTicketPickerState(
    val ticketTypesData: ArrayList<String> = ArrayList(),
    val ticketTypeDropdownList: ArrayList<TicketTypeDropdownItem> = ArrayList(),
    val selectedTicketType: TicketTypeDropdownItem? = null,
    val selectedTicketTypeId: String = "",
    val ticketList: SnapshotStateList<Ticket> = SnapshotStateList(),
    val selectedTicketSet: Set<String> = emptySet(),
    val isRangeSelectorDialogShowing: Boolean = false,
    val rangeStart: String = "",
    val rangeStartError: UiText = UiText.Empty,
    val rangeEnd: String = "",
    val rangeEndError: UiText = UiText.Empty,
    val event: Event? = null,
    val isLoading: Boolean = false
)
