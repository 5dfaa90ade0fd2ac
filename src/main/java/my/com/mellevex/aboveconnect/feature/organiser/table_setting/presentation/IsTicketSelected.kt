/*
 * Reports whether a ticket is selected by looking up its serial number in the shared selection set
 * at the moment of the call.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.presentation

import androidx.compose.runtime.MutableState
import my.com.mellevex.aboveconnect.core.domain.models.Ticket

internal class IsTicketSelected(
    private val selectedTickets: MutableState<Set<String>>,
    private val ticket: Ticket,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return selectedTickets.value.contains(ticket.serialNo)
    }
}
