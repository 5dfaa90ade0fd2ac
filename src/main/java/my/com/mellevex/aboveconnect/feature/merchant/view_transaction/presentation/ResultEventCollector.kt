/*
 * Turns each one-off result sent by the merchant transaction view model into a visible action,
 * using the screen's context to resolve the message text.
 */
package my.com.mellevex.aboveconnect.feature.merchant.view_transaction.presentation

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import my.com.mellevex.aboveconnect.feature.merchant.view_transaction.presentation.MerchantViewTransactionViewModel.ResultEvent

internal class ResultEventCollector(
    private val viewModel: MerchantViewTransactionViewModel,
    private val context: Context
) : FlowCollector<ResultEvent> {
    override suspend fun emit(value: ResultEvent) {
        when (value) {
            is ResultEvent.ShowSnackbar -> {
                // The message is resolved here with the context, so the view model receives a
                // plain string.
                viewModel.showSnackbar(value.message.asString(context))
            }
        }
    }
}
