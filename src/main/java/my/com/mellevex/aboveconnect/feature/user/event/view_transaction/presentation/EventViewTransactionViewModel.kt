/*
 * Turns JSON for an event and one of its transactions into the screen's state, or into a one-off
 * snackbar message when either is missing. onEvent parses both strings with Gson on the calling
 * thread, then launches loadData in viewModelScope. The UI reads state for display and collects
 * channel for one-time messages; nothing is filled in until a LoadData event arrives.
 */
package my.com.mellevex.aboveconnect.feature.user.event.view_transaction.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.Transaction
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.UiText

class EventViewTransactionViewModel @Inject constructor(
) : BaseViewModel() {
    private val _state = mutableStateOf(EventViewTransactionState())
    /**
     * Typed as MutableState; loadData replaces the whole value through copy so Compose sees a new
     * object.
     */
    val state: MutableState<EventViewTransactionState> = _state

    /**
     * Default capacity is rendezvous, so send suspends until the UI collects; receiveAsFlow hands
     * each message to a single collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    fun onEvent(event: EventViewTransactionEvent) {
        when(event) {
            is EventViewTransactionEvent.LoadData -> {
                val eventObj = event.eventJson?.let { Gson().fromJson<Event>(it, object : TypeToken<Event>() {}.type) }
                val transactionObj = event.transactionJson?.let { Gson().fromJson<Transaction>(it, object : TypeToken<Transaction>() {}.type) }

                viewModelScope.launch {
                    loadData(eventObj,transactionObj)
                }
            }
        }
    }

    private suspend fun loadData(event : Event?, transaction : Transaction?){
        // Both objects are required; a null JSON string for either leads to the snackbar instead
        // of a partial state.
        if(event != null && transaction != null) {
            state.value = state.value.copy(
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
                transaction = transaction
            )
        } else {
            _channel.send(ResultEvent.ShowSnackbar(
                UiText.StringResource(R.string.load_data_fail)))
        }
    }

    sealed class ResultEvent {
        data class ShowSnackbar(val message : UiText): ResultEvent()
    }
}
