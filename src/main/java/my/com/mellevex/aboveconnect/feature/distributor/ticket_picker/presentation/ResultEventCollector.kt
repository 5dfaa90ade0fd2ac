/*
 * Collects result events from the ticket picker view model and turns each into a UI action: a
 * snackbar, navigation when the session expires or on submit, or a range selection. Messages are
 * turned into strings with the held Context before they are shown. Range selection reads the
 * current ticket list from the shared picker state and merges the matching serial numbers into the
 * selected set, so earlier selections are kept.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedEvent
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.core.util.navigation.NavUtils
import my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.presentation.DistributorTicketPickerViewModel.ResultEvent

internal class ResultEventCollector(
    private val viewModel: DistributorTicketPickerViewModel,
    private val context: Context,
    private val navUtils: NavUtils,
    private val sharedViewModel: SharedViewModel,
    private val selectedTickets: MutableState<Set<String>>,
    private val state: MutableState<DistributorTicketPickerState>
) : FlowCollector<ResultEvent> {
    override suspend fun emit(event: ResultEvent) {
        if (event is ResultEvent.ShowSnackbar) {
            this.viewModel.showSnackbar(message = event.message.asString(context = this.context))
        } else if (event is ResultEvent.SessionExpired) {
            this.viewModel.showSnackbar(message = event.message.asString(context = this.context))
            // The snackbar is requested first, then navigation for the expired session runs.
            this.navUtils.sessionExpired()
        } else if (event is ResultEvent.Submit) {
            // Selected tickets go to the shared view model first, and only then is the screen
            // popped.
            this.sharedViewModel.onEvent(event = SharedEvent.SelectedTickets(ticketList = event.selectedTickets))
            this.navUtils.popBackStack()
        } else if (event is ResultEvent.InputError) {
            // Messages are joined one per line and the result is trimmed, so two messages become
            // one two-line snackbar with no stray leading or trailing whitespace.
            this.viewModel.showSnackbar(
                message = event.messages.joinToString(separator = "\n") { it.asString(context = this.context) }.trim()
            )
        } else {
            // Any event type other than those handled above throws.
            if (event !is ResultEvent.OnSelectRange) throw NoWhenBranchMatchedException()
            // Selects tickets whose trailing digits fall within start..end inclusive. For example,
            // the range 5..7 picks serial ABC006 (suffix 6) but not ABC010. A serial with no
            // trailing digits, or with a suffix too long to parse as an Int, maps to -1 and so is
            // skipped unless the range covers -1. If start is greater than end the range is empty
            // and nothing is added. Matches are added to the current selection rather than
            // replacing it.
            this.selectedTickets.value = IntRange(start = event.start.toInt(), endInclusive = event.end.toInt())
                .let { range ->
                    this.state.value.ticketList
                        .filter { ticket ->
                            // Numeric suffix of the serial number, -1 when it has none
                            range.contains(
                                value = ticket.serialNo.takeLastWhile { char ->
                                    char.isDigit()
                                }.toIntOrNull() ?: -1
                            )
                        }
                }
                .let { tickets ->
                    this.selectedTickets.value.toMutableSet()
                        .apply { addAll(tickets.map { ticket -> ticket.serialNo }) }
                }
        }
    }
}
