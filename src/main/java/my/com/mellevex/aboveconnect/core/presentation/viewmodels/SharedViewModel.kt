/*
 * Passes one-off results between screens: onEvent turns each SharedEvent into the matching
 * ResultEvent and sends it on a channel that collectors read as channel. A separate StateFlow
 * holds the latest navigation destination, which setNavigationDestination overwrites.
 */
package my.com.mellevex.aboveconnect.core.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.core.domain.models.Distributor
import my.com.mellevex.aboveconnect.core.domain.models.Event

class SharedViewModel @Inject constructor() : ViewModel() {

    /**
     * The default capacity is rendezvous, so each send waits until a collector receives it; with
     * receiveAsFlow, each result goes to only one collector, not to all of them.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    /**
     * Starts as null; setting the same value again emits nothing, because a StateFlow skips equal
     * values.
     */
    private val _navigationDestination = MutableStateFlow<String?>(null)
    val navigationDestination = _navigationDestination

    fun onEvent(event: SharedEvent) {
        when (event) {
            is SharedEvent.SelectedReferralPerson -> {
                // Launching keeps onEvent non-blocking while send waits for a collector; a pending
                // send is cancelled when the ViewModel is cleared.
                viewModelScope.launch {
                    _channel.send(ResultEvent.SelectReferralPerson(event.distributor))
                }
            }

            is SharedEvent.ScannedQRCode -> {
                viewModelScope.launch {
                    _channel.send(ResultEvent.ScanQRCode(event.value))
                }
            }

            is SharedEvent.SelectedMerchantEvent -> {
                viewModelScope.launch {
                    _channel.send(ResultEvent.SelectMerchantEvent(event.event))
                }
            }

            is SharedEvent.SelectedTickets -> {
                viewModelScope.launch {
                    _channel.send(ResultEvent.SelectTickets(event.ticketList))
                }
            }
        }
    }

    /**
     * onEvent maps each SharedEvent case it handles to one of these cases and passes the payload
     * on unchanged.
     */
    sealed class ResultEvent {
        data class ScanQRCode(val qrCode: String) : ResultEvent()
        data class SelectReferralPerson(val referral: Distributor) : ResultEvent()
        data class SelectMerchantEvent(val event: Event) : ResultEvent()
        data class SelectTickets(val ticketList: ArrayList<String>) : ResultEvent()
    }

    fun setNavigationDestination(destination: String?) {
        _navigationDestination.value = destination
    }
}
