/*
 * Long-click action that adds the ticket's serial to the selected set and reports the click as
 * handled by returning true.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.presentation

import androidx.compose.runtime.MutableState
import my.com.mellevex.aboveconnect.core.domain.models.Ticket

internal class SelectTicketCallback(private val selectedTickets: MutableState<Set<String>>, private val ticket: Ticket) : Function0<Boolean> {
    override fun invoke(): Boolean {
        val state = selectedTickets
        val selected = state.value.toMutableSet()
        selected.add(ticket.serialNo)
        state.value = selected
        return true
    }
}
