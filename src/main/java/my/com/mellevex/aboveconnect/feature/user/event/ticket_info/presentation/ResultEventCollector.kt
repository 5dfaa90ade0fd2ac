/*
 * Turns each result the ticket-info view model emits into UI side effects. It shows a snackbar
 * with a message resolved against the context, navigates through NavUtils, or does both.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_info.presentation

import android.content.Context

import kotlinx.coroutines.flow.FlowCollector

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.core.util.navigation.NavUtils

class ResultEventCollector(
    private val viewModel: EventTicketInfoViewModel,
    private val context: Context,
    private val navUtils: NavUtils
): FlowCollector<EventTicketInfoViewModel.ResultEvent> {

    override suspend fun emit(value: EventTicketInfoViewModel.ResultEvent) {
        when (value) {
            is EventTicketInfoViewModel.ResultEvent.ShowSnackbar -> {
                viewModel.showSnackbar(value.message.asString(context))
            }
            is EventTicketInfoViewModel.ResultEvent.SessionExpired -> {
                // The snackbar is requested before the session-expired navigation, so the message
                // is queued before the screen is left.
                viewModel.showSnackbar(value.message.asString(context))
                navUtils.sessionExpired()
            }
            is EventTicketInfoViewModel.ResultEvent.SubmitSuccess -> {
                viewModel.showSnackbar(value.message.asString(context))
                // The success message is queued first, and then the back stack is popped.
                navUtils.popBackStack()
            }
            is EventTicketInfoViewModel.ResultEvent.ScanQRCode -> {
                // This branch alone shows no snackbar. It opens the scan screen with a localized
                // title.
                navUtils.navigateTo(Screen.Scan(context.getString(R.string.scan_user)))
            }
        }
    }
}
