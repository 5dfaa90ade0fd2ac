/*
 * Turns each result event from the view model into a UI action, and the screen passes it to
 * channel.collect. In every case the event's message is resolved to a string with the context and
 * shown as a snackbar through the view model. After that, SessionExpired hands off to the
 * session-expired navigation, and OnSubmitSuccess leaves the screen.
 */
package my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.presentation

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import my.com.mellevex.aboveconnect.core.util.navigation.NavUtils

internal class ResultEventCollector(
    private val viewModel: DistributorApproveDistributorViewModel,
    private val context: Context,
    private val navUtils: NavUtils
): FlowCollector<DistributorApproveDistributorViewModel.ResultEvent> {
    override suspend fun emit(value: DistributorApproveDistributorViewModel.ResultEvent) {
        when(value){
            is DistributorApproveDistributorViewModel.ResultEvent.ShowSnackbar -> {
                viewModel.showSnackbar(value.message.asString(context))
            }
            is DistributorApproveDistributorViewModel.ResultEvent.SessionExpired -> {
                viewModel.showSnackbar(value.message.asString(context))
                // The snackbar is requested before navigating, so the message is already handed to
                // the view model when the screen changes.
                navUtils.sessionExpired()
            }
            is DistributorApproveDistributorViewModel.ResultEvent.OnSubmitSuccess -> {
                viewModel.showSnackbar(value.message.asString(context))
                // After a successful submit, the screen is left by popping the back stack instead
                // of reloading the data.
                navUtils.popBackStack()
            }
        }
    }
}
