/*
 * Turns the JSON handed to the transaction-view screen into display state. onEvent parses both
 * strings with Gson on the calling thread, then launches a coroutine in viewModelScope to run
 * loadData. When both objects exist, loadData writes every display field into the Compose state in
 * one copy. Otherwise it sends a one-off snackbar message through the channel and leaves the state
 * unchanged.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_transaction.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.transaction_history.domain.models.WalletTransaction

class OrganiserViewTransactionViewModel @Inject constructor(

) : BaseViewModel() {

    private val _state = mutableStateOf(OrganiserViewTransactionState())
    val state: MutableState<OrganiserViewTransactionState> = _state

    /**
     * A default rendezvous channel: the send in loadData suspends until the screen collects, and
     * each message reaches only one collector of the flow.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    fun onEvent(event: OrganiserViewTransactionEvent) {
        when(event) {
            is OrganiserViewTransactionEvent.LoadData -> {
                // A null string gives null without calling Gson, which later sends loadData down
                // the failure branch.
                val eventDetail = event.eventJson?.let {
                    Gson().fromJson<Event>(it, object : TypeToken<Event>() {}.type)
                }
                val transaction = event.transactionJson?.let {
                    Gson().fromJson<WalletTransaction>(it, object : TypeToken<WalletTransaction>() {}.type)
                }

                viewModelScope.launch {
                    loadData(eventDetail, transaction)
                }
            }
        }
    }

    private suspend fun loadData(event: Event?, transaction: WalletTransaction?) {
        // Both objects are required; if either JSON string was null, the screen gets the
        // load-failure snackbar instead of partial data.
        if (event != null && transaction != null) {
            // The stored pattern uses 24-hour time with seconds, while the shown one uses day,
            // short month name and 12-hour time, so hour 14 appears as 02 with PM.
            _state.value = _state.value.copy(
                id = transaction.id,
                eventName = event.name,
                transactionDateTime = CommonUtils.formatDateTime(
                    transaction.createdDate,
                    "yyyy-MM-dd HH:mm:ss",
                    "dd MMM yyyy, hh:mm a"
                ),
                description = transaction.description,
                amount = transaction.amount,
                referenceNo = transaction.referenceNo,
                event = event,
                transaction = transaction,
            )
        } else {
            _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
        }
    }

    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText) : ResultEvent()
    }

}
