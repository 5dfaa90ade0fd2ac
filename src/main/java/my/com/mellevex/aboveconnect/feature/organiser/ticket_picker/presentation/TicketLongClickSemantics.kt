/*
 * Sets a "Select" long-click semantics action for the ticket, backed by SelectTicketCallback, but
 * only while selection mode is off. Once selection mode is on, the ticket exposes no long-click
 * semantics action.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onLongClick
import my.com.mellevex.aboveconnect.core.domain.models.Ticket

internal class TicketLongClickSemantics(private val inSelectionModeDelegate: State<Boolean>, private val selectedTickets: MutableState<Set<String>>, private val ticket: Ticket) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        if (!inSelectionModeDelegate.value) semantics.onLongClick("Select", SelectTicketCallback(selectedTickets, ticket))
    }
}
