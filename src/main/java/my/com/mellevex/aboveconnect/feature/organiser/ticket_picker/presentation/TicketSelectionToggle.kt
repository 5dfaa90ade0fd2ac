/*
 * Adds the ticket's serial to the selected set when given true and removes it when given false. A
 * new set is assigned even when the serial was already present or absent.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.presentation

import androidx.compose.runtime.MutableState
import my.com.mellevex.aboveconnect.core.domain.models.Ticket

internal class TicketSelectionToggle(private val selectedTickets: MutableState<Set<String>>, private val ticket: Ticket) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        val state = selectedTickets
        val selected = state.value.toMutableSet()
        if (it) selected.add(ticket.serialNo) else selected.remove(ticket.serialNo)
        state.value = selected
    }
}
