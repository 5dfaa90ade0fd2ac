/*
 * Turns QR scan results from the shared view model into recipient username input on the ticket
 * info view model.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_info.presentation

import kotlinx.coroutines.flow.FlowCollector
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel

internal class ScanQrCodeCollector(private val viewModel: DistributorTicketInfoViewModel) :
    FlowCollector<SharedViewModel.ResultEvent> {
    override suspend fun emit(value: SharedViewModel.ResultEvent) {
        // Only ScanQRCode results are used, and the scanned code becomes the recipient username.
        // Any other result is ignored.
        when (value) {
            is SharedViewModel.ResultEvent.ScanQRCode -> viewModel.onEvent(
                DistributorTicketInfoEvent.EnteredRecipientUsername(
                    value.qrCode
                )
            )

            else -> {}
        }
    }
}
