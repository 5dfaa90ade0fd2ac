/*
 * Reports whether the ticket's serial is in the selected set, reading the state on each call so it
 * reflects the latest selection.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.presentation

import androidx.compose.runtime.MutableState
import my.com.mellevex.aboveconnect.core.domain.models.Ticket

internal class TicketSelectedCheck(private val selectedTickets: MutableState<Set<String>>, private val ticket: Ticket) : Function0<Boolean> {
    override fun invoke(): Boolean = ticket.serialNo in selectedTickets.value
}
