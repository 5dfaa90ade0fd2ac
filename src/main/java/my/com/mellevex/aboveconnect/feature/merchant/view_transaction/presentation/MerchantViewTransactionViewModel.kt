/*
 * Parses the event and merchant transaction passed as JSON with Gson and copies their display
 * fields into Compose state that the screen reads. Parsing runs synchronously in onEvent, and
 * loadData then runs in viewModelScope because its failure path suspends on the channel. A
 * successful load only changes state, while a failure only emits a one-off snackbar message
 * through the channel flow.
 */
package my.com.mellevex.aboveconnect.feature.merchant.view_transaction.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.merchant.history.domain.models.MerchantTransaction

class MerchantViewTransactionViewModel @Inject constructor():
    BaseViewModel(){

    private val _state = mutableStateOf(MerchantViewTransactionState())
    val state: MutableState<MerchantViewTransactionState> = _state

    /**
     * Unbuffered, so send suspends until something collects channel; receiveAsFlow gives each
     * message to a single collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    fun onEvent(event: MerchantViewTransactionEvent) {
        when (event) {
            is MerchantViewTransactionEvent.LoadData -> {
                var eventObj: Event? = null
                // A null string leaves the object null, which loadData reports as a load failure.
                if (event.eventJson != null) {
                    val type = object : TypeToken<Event>() {}.type
                    eventObj = Gson().fromJson(event.eventJson, type)
                }

                var txObj: MerchantTransaction? = null
                if (event.transactionJson != null) {
                    val type = object : TypeToken<MerchantTransaction>() {}.type
                    txObj = Gson().fromJson(event.transactionJson, type)
                }

                viewModelScope.launch {
                    loadData(eventObj, txObj)
                }
            }
        }
    }

    private suspend fun loadData(event: Event?, transaction: MerchantTransaction?) {
        // Both objects must be present; if either is null the existing state is kept unchanged.
        if (event != null && transaction != null) {
            // createdDate is reformatted from a 24-hour pattern to day, month name, year and
            // 12-hour time, so 13:05:00 shows as 01:05 PM.
            _state.value = state.value.copy(
                id = transaction.id,
                eventName = event.name,
                transactionDateTime = CommonUtils.formatDateTime(
                    transaction.createdDate, "yyyy-MM-dd HH:mm:ss",
                    "dd MMM yyyy, hh:mm a"
                ),
                description = transaction.description,
                amount = transaction.amount,
                referenceNo = transaction.referenceNo,
                event = event,
                transaction = transaction
            )
        } else {
            _channel.send(ResultEvent.ShowSnackbar(
                UiText.StringResource(R.string.load_data_fail)))
        }
    }

    /**
     * One-shot messages are kept out of state so they are delivered once instead of persisting.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText): ResultEvent()
    }
}
