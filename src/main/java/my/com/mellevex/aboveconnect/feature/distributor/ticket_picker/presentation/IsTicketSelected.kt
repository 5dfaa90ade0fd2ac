/*
 * Reports whether a ticket is selected by checking its serial number against the shared set of
 * selected serial numbers.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.presentation

import androidx.compose.runtime.MutableState
import my.com.mellevex.aboveconnect.core.domain.models.Ticket

internal class IsTicketSelected(private val selectedTickets: MutableState<Set<String>>, private val ticket: Ticket) : Function0<Boolean> {
    override fun invoke(): Boolean = selectedTickets.value.contains(ticket.serialNo)
}
