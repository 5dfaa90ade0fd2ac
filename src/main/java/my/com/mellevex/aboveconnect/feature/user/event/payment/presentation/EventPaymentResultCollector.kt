package my.com.mellevex.aboveconnect.feature.user.event.payment.presentation

import android.content.Context

import kotlinx.coroutines.flow.FlowCollector

import my.com.mellevex.aboveconnect.core.util.Screen

/**
 * Handles the one-off results of the payment screen. Messages are resolved with the context
 * captured when collection started and are shown before any navigation.
 */
class EventPaymentResultCollector(
    private val model: EventPaymentViewModel,
    private val context: Context,
    private val navTo: (Screen, isEventScreen: Boolean) -> Unit,
    private val popBackStack: (event: Boolean) -> Unit
) : FlowCollector<EventPaymentViewModel.ResultEvent> {

    override suspend fun emit(value: EventPaymentViewModel.ResultEvent) {
        when (value) {
            // Each validation message goes on its own line.
            is EventPaymentViewModel.ResultEvent.InputError -> model.showSnackbar(
                value.messages.joinToString("\n") { it.asString(context) }
            )

            is EventPaymentViewModel.ResultEvent.ShowSnackbar -> {
                model.showSnackbar(value.message.asString(context))
            }

            is EventPaymentViewModel.ResultEvent.ScanFail -> {
                // The scanned code is not a merchant's, so the screen closes at once.
                model.showSnackbar(value.message.asString(context))
                popBackStack(true)
            }

            is EventPaymentViewModel.ResultEvent.SessionExpired -> {
                model.showSnackbar(value.message.asString(context))
                navTo(Screen.LoginScreen, true)
            }

            // The sheet was closed after a successful payment.
            is EventPaymentViewModel.ResultEvent.Done -> popBackStack(true)
        }
    }
}
