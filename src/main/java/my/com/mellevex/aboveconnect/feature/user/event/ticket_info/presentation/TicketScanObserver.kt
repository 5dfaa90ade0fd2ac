/*
 * Connects the shared view model's channel to a TicketScanCollector bound to this screen's view
 * model.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_info.presentation

import kotlinx.coroutines.CoroutineScope

import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel

class TicketScanObserver(
    private val sharedViewModel: SharedViewModel,
    private val viewModel: EventTicketInfoViewModel
) {
    /**
     * Being a CoroutineScope extension, it is called inside a scope, and collect suspends until
     * the stream ends or the coroutine is cancelled.
     */
    suspend fun CoroutineScope.observe() {
        sharedViewModel.channel.collect(TicketScanCollector(viewModel))
    }
}
