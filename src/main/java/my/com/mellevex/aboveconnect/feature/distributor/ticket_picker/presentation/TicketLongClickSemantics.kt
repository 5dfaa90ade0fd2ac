/*
 * Builds accessibility semantics for a ticket row, exposing a long-click action labelled Select
 * that puts the ticket into the shared selection.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onLongClick
import my.com.mellevex.aboveconnect.core.domain.models.Ticket

class TicketLongClickSemantics(
    private val inSelectionMode: State<Boolean>, private val selectedTickets: MutableState<Set<String>>, private val ticket: Ticket
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Long click selects the ticket only while not already in selection mode
        if (!inSelectionMode.value) {
            // The action is LongClickSelectTicket, which adds the serial number and returns true
            // to mark the long click as handled; in selection mode no long-click action is
            // registered.
            semantics.onLongClick(label = "Select", action = LongClickSelectTicket(selectedTickets, ticket))
        }
    }
}
