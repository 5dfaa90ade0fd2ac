/*
 * Turns each result event from the ticket picker view model into a screen effect: a snackbar, a
 * snackbar plus navigation to login, handing selected serials to the shared view model and popping
 * back, or range selection. Range selection reads the ticket list from the screen state and merges
 * matching serials into the selected-tickets state, so both must be the states the screen renders.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import my.com.mellevex.aboveconnect.core.domain.models.Ticket
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedEvent
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.core.util.Screen

internal class OrganiserTicketPickerResultCollector(private val viewModel: OrganiserTicketPickerViewModel, private val context: Context, private val navTo: (Screen, Boolean) -> Unit, private val sharedViewModel: SharedViewModel, private val popBackStack: () -> Unit, private val selectedTickets: MutableState<Set<String>>, private val stateDelegate: MutableState<OrganiserTicketPickerState>) : FlowCollector<OrganiserTicketPickerViewModel.ResultEvent> {
    override suspend fun emit(event: OrganiserTicketPickerViewModel.ResultEvent) {
        val action = event
        if (action is OrganiserTicketPickerViewModel.ResultEvent.ShowSnackbar) {
            viewModel.showSnackbar(action.message.asString(context))
        } else if (action is OrganiserTicketPickerViewModel.ResultEvent.SessionExpired) {
            viewModel.showSnackbar(action.message.asString(context))
            navTo(Screen.LoginScreen, true)
        } else if (action is OrganiserTicketPickerViewModel.ResultEvent.Submit) {
            // Serials reach the shared view model before popping back, so the previous screen can
            // read them.
            sharedViewModel.onEvent(SharedEvent.SelectedTickets(action.selectedTickets))
            popBackStack()
        } else if (action is OrganiserTicketPickerViewModel.ResultEvent.InputError) {
            // Each message gets a trailing newline, and trim drops the last one, so messages "a"
            // and "b" give "a\nb".
            val errorMessage: String = buildString { for (text in action.messages) append(text.asString(context)).append('\n') }
            viewModel.showSnackbar(errorMessage.trim().toString())
        } else {
            // Only OnSelectRange is left to handle here, and any other event kind throws.
            if (action !is OrganiserTicketPickerViewModel.ResultEvent.OnSelectRange) {
                throw NoWhenBranchMatchedException()
            }
            // The range includes both ends. Start 5 and end 10 match "T-010" but not "T-011". If
            // start exceeds end, the range is empty and nothing is added.
            val ticketRange = IntRange(action.start.toInt(), action.end.toInt())
            val ticketList = stateDelegate.value.ticketList
            val allSerialInRange = ArrayList<Ticket>()
            for (ticket in ticketList) {
                // Compare the trailing numeric part of the serial; serials without one count as -1
                if (ticketRange.contains(ticket.serialNo.takeLastWhile { it.isDigit() }.toIntOrNull() ?: -1)) allSerialInRange.add(ticket)
            }
            // A new set is assigned so the state registers a change. Earlier selections stay, and
            // repeated serials collapse.
            val selected = selectedTickets.value.toMutableSet()
            selected.addAll(allSerialInRange.map { it.serialNo })
            selectedTickets.value = selected
        }
    }
}
