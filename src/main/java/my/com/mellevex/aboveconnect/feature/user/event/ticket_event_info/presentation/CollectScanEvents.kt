/*
 * Feeds each result event from the shared view model's channel to a ScanQrCodeCollector, which
 * opens the payment screen when a scan arrives.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation

import androidx.compose.runtime.MutableState

import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.core.util.navigation.NavUtils

suspend fun collectScanEvents(
    sharedViewModel: SharedViewModel,
    navUtils: NavUtils,
    state: MutableState<TicketEventInfoState>
) {
    // Suspends while collection runs, and the collector reads state only when an event arrives.
    sharedViewModel.channel.collect(ScanQrCodeCollector(
        navUtils,
        state
    ))
}
