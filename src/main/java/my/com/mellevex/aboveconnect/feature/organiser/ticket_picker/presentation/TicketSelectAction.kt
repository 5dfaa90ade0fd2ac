/*
 * Adds the ticket's serial to the selected set and keeps the other selections. It assigns a new
 * set rather than mutating the old one.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.presentation

import androidx.compose.runtime.MutableState
import my.com.mellevex.aboveconnect.core.domain.models.Ticket

internal class TicketSelectAction(private val selectedTickets: MutableState<Set<String>>, private val ticket: Ticket) : Function0<Unit> {
    override fun invoke() {
        val state = selectedTickets
        val selected = state.value.toMutableSet()
        selected.add(ticket.serialNo)
        state.value = selected
    }
}
