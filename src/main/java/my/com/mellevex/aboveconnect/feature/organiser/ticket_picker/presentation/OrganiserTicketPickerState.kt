/*
 * Holds the screen state for picking organiser tickets: the ticket-type dropdown data and
 * selection, the ticket list, the selected ticket set, the range dialog's inputs with their error
 * texts, the event and a loading flag.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.presentation

import androidx.compose.runtime.snapshots.SnapshotStateList
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.Ticket
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.models.TicketTypeDropdownItem

/**
 * Data class copy() is shallow, so the ArrayList and SnapshotStateList instances are shared
 * between copies, and changing one changes them all. Empty strings and UiText.Empty are the
 * defaults for unset inputs and errors.
 */
data class OrganiserTicketPickerState(
    val ticketTypeDropdownItemList: ArrayList<String> = ArrayList(),
    val ticketTypeDropdownList: ArrayList<TicketTypeDropdownItem> = ArrayList(),
    val selectedTicketType: TicketTypeDropdownItem? = null,
    val selectTicketType: String = "",
    val ticketList: SnapshotStateList<Ticket> = SnapshotStateList(),
    val selectedTicketSet: Set<String> = setOf(),
    val showRangeDialog: Boolean = false,
    val rangeStart: String = "",
    val rangeStartErrorMessage: UiText = UiText.Empty,
    val rangeEnd: String = "",
    val rangeEndErrorMessage: UiText = UiText.Empty,
    val event: Event? = null,
    val isLoading: Boolean = false,
)
