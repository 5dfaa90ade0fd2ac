/*
 * Passes results from the shared view model's channel to the ticket info view model through
 * ScanQrCodeCollector.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_info.presentation

import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel

suspend fun collectSharedEvents(
    sharedViewModel: SharedViewModel,
    viewModel: DistributorTicketInfoViewModel
) {
    sharedViewModel.channel.collect(
        ScanQrCodeCollector(viewModel)
    )
}
