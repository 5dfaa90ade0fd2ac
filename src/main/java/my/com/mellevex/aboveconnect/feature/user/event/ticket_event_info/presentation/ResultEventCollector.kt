/*
 * Handles one-off results from the ticket event view model: each event's message is resolved to
 * text with the context and shown as a snackbar, and a SessionExpired event also triggers the
 * navigation helper's session-expired handling.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation

import android.content.Context

import kotlinx.coroutines.flow.FlowCollector

import my.com.mellevex.aboveconnect.core.util.navigation.NavUtils

internal class ResultEventCollector(
    private val viewModel: TicketEventInfoViewModel,
    private val context: Context,
    private val navUtils: NavUtils,
): FlowCollector<TicketEventInfoViewModel.ResultEvent> {
    public override suspend fun emit(
        event: TicketEventInfoViewModel.ResultEvent,
    ) {
        when(event) {
            is TicketEventInfoViewModel.ResultEvent.ShowSnackbar -> {
                viewModel.showSnackbar(event.message.asString(context))
            }
            is TicketEventInfoViewModel.ResultEvent.SessionExpired -> {
                viewModel.showSnackbar(event.message.asString(context))

                // The snackbar call comes first, so the expiry message is handed over before the
                // session-expired handling runs.
                navUtils.sessionExpired()
            }
        }
    }
}
