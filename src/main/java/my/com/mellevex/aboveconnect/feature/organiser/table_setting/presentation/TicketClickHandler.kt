/*
 * Handles a tap on a ticket. In tagging mode it edits the shared set of selected serial numbers.
 * Otherwise it opens the ticket info screen, passing the event and the ticket as JSON.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import my.com.mellevex.aboveconnect.core.domain.models.Ticket
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen

internal class TicketClickHandler(
    private val selectedTickets: MutableState<Set<String>>,
    private val navTo: (Screen, Boolean) -> Unit,
    private val ticket: Ticket,
    private val state: MutableState<OrganiserTableSettingState>,
    private val selected: State<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (state.value.isTagging) {
            // Toggle the ticket's serial number in the selection
            val newSet = selectedTickets.value.toMutableSet()
            // The branch follows the passed-in selected state rather than the set itself. Removing
            // a serial that is absent, or adding one already present, leaves the set unchanged.
            if (selected.value) {
                newSet.remove(ticket.serialNo)
            } else {
                newSet.add(ticket.serialNo)
            }
            // A new set is assigned rather than the current one being changed in place, so the
            // MutableState registers a change.
            selectedTickets.value = newSet
        } else {
            navTo(
                Screen.OrganiserTicketInfoScreen(
                    CommonUtils.toJsonString(state.value.event),
                    CommonUtils.toJsonString(ticket),
                ),
                false
            )
        }
    }
}
