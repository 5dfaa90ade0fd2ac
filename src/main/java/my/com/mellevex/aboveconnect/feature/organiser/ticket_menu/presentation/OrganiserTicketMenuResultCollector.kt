/*
 * Turns one-shot results from OrganiserTicketMenuViewModel into UI actions. Each emitted
 * ResultEvent is resolved to text with the Android Context, then shown through the view model's
 * snackbar or routed through NavUtils.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation

import android.content.Context

import kotlinx.coroutines.flow.FlowCollector

import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.core.util.navigation.NavUtils

internal class OrganiserTicketMenuResultCollector(
    private val viewModel: OrganiserTicketMenuViewModel,
    private val context: Context,
    private val navUtils: NavUtils,
) : FlowCollector<OrganiserTicketMenuViewModel.ResultEvent> {
    override suspend fun emit(value: OrganiserTicketMenuViewModel.ResultEvent) {
        // The when branches on three ResultEvent cases. A Payment result navigates to the SPAY
        // payment screen, carrying its payment data.
        when (value) {
            is OrganiserTicketMenuViewModel.ResultEvent.ShowSnackbar ->
                viewModel.showSnackbar(value.message.asString(context))
            is OrganiserTicketMenuViewModel.ResultEvent.SessionExpired -> {
                // For an expired session, the message is handed to the snackbar before
                // NavUtils.sessionExpired() is called.
                viewModel.showSnackbar(value.message.asString(context))
                navUtils.sessionExpired()
            }
            is OrganiserTicketMenuViewModel.ResultEvent.Payment ->
                navUtils.navigateTo(Screen.SPAYPaymentScreen(value.paymentData))
        }
    }
}
