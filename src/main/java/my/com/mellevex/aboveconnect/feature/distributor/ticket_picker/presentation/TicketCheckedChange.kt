/*
 * Checkbox handler that adds the ticket's serial number to the shared selection or removes it,
 * following the checked flag.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.presentation

import androidx.compose.runtime.MutableState
import my.com.mellevex.aboveconnect.core.domain.models.Ticket

internal class TicketCheckedChange(private val selectedTickets: MutableState<Set<String>>, private val ticket: Ticket) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        with(selectedTickets) {
            // Works on a copy that is assigned back; removing an unselected serial or re-adding a
            // selected one leaves the contents unchanged.
            value = value.toMutableSet().apply {
                with(ticket) {
                    if (checked) add(this.serialNo) else remove(this.serialNo)
                }
            }
        }
    }
}
