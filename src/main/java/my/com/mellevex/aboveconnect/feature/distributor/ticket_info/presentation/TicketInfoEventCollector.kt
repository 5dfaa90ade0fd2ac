/*
 * Turns result events from the ticket-info view model into UI effects. Passed to collect, emit
 * runs once per event in arrival order, and every branch first resolves the message with context.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_info.presentation

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import my.com.mellevex.aboveconnect.core.util.navigation.NavUtils
import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.presentation.DistributorTicketInfoViewModel.ResultEvent

/**
 * Shows each result as a snackbar; an expired session goes to login, a sold ticket leaves the
 * screen.
 */
internal class TicketInfoEventCollector(
    private val viewModel: DistributorTicketInfoViewModel,
    private val context: Context,
    private val navUtils: NavUtils
) : FlowCollector<ResultEvent> {
    override suspend fun emit(value: ResultEvent) {
        when (value) {
            is ResultEvent.ShowSnackbar -> viewModel.showSnackbar(message = value.message.asString(context))
            is ResultEvent.SessionExpired -> {
                // Shown before navigating, so the user sees why the screen is left.
                viewModel.showSnackbar(message = value.message.asString(context))
                navUtils.sessionExpired()
            }
            is ResultEvent.SubmitSuccess -> {
                viewModel.showSnackbar(message = value.message.asString(context))
                // Only a successful submit pops this screen; a plain snackbar keeps it.
                navUtils.popBackStack()
            }
        }
    }
}
