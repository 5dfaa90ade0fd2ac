/*
 * Long-click action that adds the ticket to the shared selection and reports the click as handled.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.presentation

import androidx.compose.runtime.MutableState
import my.com.mellevex.aboveconnect.core.domain.models.Ticket

internal class LongClickSelectTicket(private val selectedTickets: MutableState<Set<String>>, private val ticket: Ticket) : Function0<Boolean> {
    override fun invoke(): Boolean {
        // Copies the set and assigns the copy, so the state gets a new value; adding an already
        // selected serial leaves the contents unchanged.
        with(selectedTickets) { value = value.toMutableSet().apply { add(ticket.serialNo) } }
        return true
    }
}
