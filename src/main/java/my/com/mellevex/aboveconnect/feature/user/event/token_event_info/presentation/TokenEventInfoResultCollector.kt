/*
 * Handles one-shot result events from the view model by turning each message into text with the
 * given context and showing it as a snackbar. A session-expired event also triggers navigation
 * after the snackbar is requested.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import my.com.mellevex.aboveconnect.core.util.navigation.NavUtils

internal class TokenEventInfoResultCollector(
    private val viewModel: TokenEventInfoViewModel,
    private val context: Context,
    private val navUtils: NavUtils,
) : FlowCollector<TokenEventInfoViewModel.ResultEvent> {
    override suspend fun emit(event: TokenEventInfoViewModel.ResultEvent) {
        when (event) {

            is TokenEventInfoViewModel.ResultEvent.ShowSnackbar -> viewModel.showSnackbar(
                event.message.asString(
                    context
                )
            )

            is TokenEventInfoViewModel.ResultEvent.SessionExpired -> {
                // The snackbar is requested first, then navigation runs.
                viewModel.showSnackbar(event.message.asString(context))
                navUtils.sessionExpired()
            }

        }
    }
}
