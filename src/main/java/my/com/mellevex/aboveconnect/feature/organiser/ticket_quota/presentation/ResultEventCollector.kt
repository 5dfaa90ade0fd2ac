/*
 * Turns each one-off result from the view model into a UI action. Both cases resolve the message
 * text with the held Context and pass it back to viewModel.showSnackbar. A session expiry also
 * navigates to the login screen.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.presentation

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import my.com.mellevex.aboveconnect.core.util.Screen

internal class ResultEventCollector(
    private val viewModel: OrganiserTicketQuotaViewModel,
    private val context: Context,
    private val navTo: (Screen, Boolean) -> Unit
) : FlowCollector<OrganiserTicketQuotaViewModel.ResultEvent> {
    override suspend fun emit(value: OrganiserTicketQuotaViewModel.ResultEvent) {
        when (value) {
            is OrganiserTicketQuotaViewModel.ResultEvent.ShowSnackbar -> {
                viewModel.showSnackbar(value.message.asString(context))
            }

            is OrganiserTicketQuotaViewModel.ResultEvent.SessionExpired -> {
                viewModel.showSnackbar(value.message.asString(context))

                // The screen's own buttons pass false as navTo's second argument, but this call
                // passes true.
                navTo(
                    Screen.LoginScreen,
                    true
                )
            }
        }
    }

}
