/*
 * Handles result events from the shared view model. A ScanQRCode event navigates to the event
 * payment screen, passing the currently held event as a JSON string together with the scanned
 * code. Every other event type is ignored.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.core.util.navigation.NavUtils

// Opens the payment screen for the current event once a QR code has been scanned.
class ScanQrCodeCollector(
    private val navUtils: NavUtils,
    private val state: MutableState<TicketEventInfoState>,
) : FlowCollector<SharedViewModel.ResultEvent> {

    override suspend fun emit(value: SharedViewModel.ResultEvent) {
        when(value) {
            is SharedViewModel.ResultEvent.ScanQRCode -> {
                // The event is read from state.value at emit time, not at construction, so the
                // screen receives whatever event is held when the scan arrives. That value is null
                // until an event has been set.
                navUtils.instantNavigateTo(Screen.EventPaymentScreen(
                    CommonUtils.toJsonString(state.value.event),
                    value.qrCode
                ))
            }
            else -> Unit
        }
    }

}
