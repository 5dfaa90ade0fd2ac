/*
 * Forwards QR scan results from the shared result stream into the ticket info view model as a
 * recipient username entry.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_info.presentation

import kotlinx.coroutines.flow.FlowCollector

import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel

class TicketScanCollector(private val viewModel: EventTicketInfoViewModel) : FlowCollector<SharedViewModel.ResultEvent> {
    override suspend fun emit(value: SharedViewModel.ResultEvent) {
        // Any other ResultEvent is dropped silently, and the scanned code text is passed on
        // unchanged as if typed.
        if (value is SharedViewModel.ResultEvent.ScanQRCode)
            viewModel.onEvent(EventTicketInfoEvent.EnteredRecipientUsername(value.qrCode))
    }
}
