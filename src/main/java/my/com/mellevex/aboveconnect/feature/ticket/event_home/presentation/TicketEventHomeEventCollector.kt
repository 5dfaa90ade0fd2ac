/*
 * Builds a FlowCollector that turns the view model's one-off result events into UI actions. Each
 * event resolves its message with the given Context and passes it to viewModel.showSnackbar.
 */
package my.com.mellevex.aboveconnect.feature.ticket.event_home.presentation

import android.content.Context

import kotlinx.coroutines.flow.FlowCollector

import my.com.mellevex.aboveconnect.core.util.navigation.NavUtils

internal fun TicketEventHomeEventCollector(
    viewModel: TicketEventHomeViewModel,
    context: Context,
    navUtils: NavUtils
): FlowCollector<TicketEventHomeViewModel.ResultEvent> =
    FlowCollector { event ->
        when (event) {
            is TicketEventHomeViewModel.ResultEvent.SessionExpired -> {
                viewModel.showSnackbar(event.message.asString(context))

                // A SessionExpired event also navigates, after the snackbar has been requested.
                navUtils.sessionExpired()
            }

            is TicketEventHomeViewModel.ResultEvent.ShowSnackbar -> {
                viewModel.showSnackbar(event.message.asString(context))
            }
        }
    }
