/*
 * Receives one-off result events from OrganiserViewOrderViewModel and turns them into UI effects.
 * Snackbar messages are resolved to strings with the held Context, and navigation goes through the
 * navTo callback.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_order.presentation

import android.content.Context

import kotlinx.coroutines.flow.FlowCollector

import my.com.mellevex.aboveconnect.core.util.Screen

class ResultEventCollector(
    private val viewModel: OrganiserViewOrderViewModel,
    private val context: Context,
    private val navTo: (Screen, Boolean, Boolean) -> Unit,
) : FlowCollector<OrganiserViewOrderViewModel.ResultEvent> {
    override suspend fun emit(value: OrganiserViewOrderViewModel.ResultEvent) {
        when (value) {
            is OrganiserViewOrderViewModel.ResultEvent.SessionExpired -> {
                // On session expiry the message is shown first, and then the user is sent to the
                // login screen.
                viewModel.showSnackbar(value.message.asString(context))
                navTo(Screen.LoginScreen, false, true)
            }
            is OrganiserViewOrderViewModel.ResultEvent.ShowSnackbar ->
                viewModel.showSnackbar(value.message.asString(context))
            is OrganiserViewOrderViewModel.ResultEvent.SubmitSPAY -> {
                // The payment data is passed straight to the payment screen, and no snackbar is
                // shown in this case.
                navTo(Screen.SPAYPaymentScreen(value.paymentData), true, false)
            }
        }
    }
}
