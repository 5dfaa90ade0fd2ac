package my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.presentation

import androidx.compose.runtime.MutableState
import my.com.mellevex.aboveconnect.core.domain.models.Ticket

/**
 * Click action that adds the ticket's serial number to the shared selection by assigning a copied
 * set; unlike the long-click action it returns nothing.
 */
internal class SelectTicket(private val selectedTickets: MutableState<Set<String>>, private val ticket: Ticket) : Function0<Unit> {
    override fun invoke() {
        with(selectedTickets) { value = value.toMutableSet().apply { add(ticket.serialNo) } }
    }
}
