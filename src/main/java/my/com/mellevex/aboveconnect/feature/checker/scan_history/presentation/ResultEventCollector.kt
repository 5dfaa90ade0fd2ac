/*
 * Collects the scan history view model's result events and acts on each one. The event's message
 * is resolved to a string with the context and shown as a snackbar through the view model.
 */
package my.com.mellevex.aboveconnect.feature.checker.scan_history.presentation

import android.content.Context

import kotlinx.coroutines.flow.FlowCollector

import my.com.mellevex.aboveconnect.core.util.navigation.NavUtils
import my.com.mellevex.aboveconnect.feature.checker.scan_history.presentation.CheckerScanHistoryViewModel.ResultEvent

class ResultEventCollector(
    private val viewModel: CheckerScanHistoryViewModel,
    private val context: Context,
    private val navUtils: NavUtils,
) : FlowCollector<ResultEvent> {
    override suspend fun emit(value: ResultEvent) {
        when (value) {
            is ResultEvent.ShowSnackbar -> viewModel.showSnackbar(value.message.asString(context))
            is ResultEvent.SessionExpired -> {
                viewModel.showSnackbar(value.message.asString(context))
                // Only after the snackbar call does session expiry hand off to
                // navUtils.sessionExpired.
                navUtils.sessionExpired()
            }
        }
    }
}
