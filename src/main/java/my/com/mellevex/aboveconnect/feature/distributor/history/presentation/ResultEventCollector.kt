/*
 * Turns one-off results from DistributorHistoryViewModel into UI actions. Each message is resolved
 * to a string with the screen's context and shown as a snackbar. A session expiry also calls
 * navUtils.sessionExpired.
 */
package my.com.mellevex.aboveconnect.feature.distributor.history.presentation

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import my.com.mellevex.aboveconnect.core.util.navigation.NavUtils

internal class ResultEventCollector(
    private val viewModel: DistributorHistoryViewModel,
    private val context: Context,
    private val navUtils: NavUtils
) : FlowCollector<DistributorHistoryViewModel.ResultEvent> {
    override suspend fun emit(value: DistributorHistoryViewModel.ResultEvent) {
        when (value) {
            is DistributorHistoryViewModel.ResultEvent.ShowSnackbar -> {
                viewModel.showSnackbar(message = value.message.asString(context = context))
            }

            is DistributorHistoryViewModel.ResultEvent.SessionExpired -> {
                viewModel.showSnackbar(message = value.message.asString(context = context))
                // The snackbar is requested before navUtils.sessionExpired is called.
                navUtils.sessionExpired()
            }
        }
    }
}
