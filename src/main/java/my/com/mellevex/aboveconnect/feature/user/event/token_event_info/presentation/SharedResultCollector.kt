/*
 * Handles result events from the shared view model. A scanned QR code opens the event payment
 * screen with the current event as JSON plus the scanned code. Every other event type is ignored.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.core.util.navigation.NavUtils

internal class SharedResultCollector(
    private val navUtils: NavUtils,
    private val state: MutableState<TokenEventInfoState>,
) : FlowCollector<SharedViewModel.ResultEvent> {
    override suspend fun emit(value: SharedViewModel.ResultEvent) {
        when(value){
            is SharedViewModel.ResultEvent.ScanQRCode ->{
                // state.value is read when the scan event arrives, not when the collector is
                // built, so whichever event has loaded by then is sent.
                navUtils.instantNavigateTo(Screen.EventPaymentScreen(CommonUtils.toJsonString(state.value.event), value.qrCode))
            }
            else -> Unit
        }
    }
}
