/*
 * Turns a LoadData event into screen state. Both JSON strings are decoded with Gson on the calling
 * thread, then a coroutine in viewModelScope copies their fields into the state that Compose
 * readers observe. If either value is missing, a snackbar message is sent through channel instead.
 * A null string skips decoding and leads straight to that failure path, while malformed JSON makes
 * Gson throw in onEvent before any coroutine starts.
 */
package my.com.mellevex.aboveconnect.feature.distributor.view_transaction.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.distributor.history.domain.models.DistributorTransaction

@HiltViewModel
class DistributorViewTransactionViewModel @Inject constructor(

) : BaseViewModel() {

    private val _state = mutableStateOf(DistributorViewTransactionState())
    val state : MutableState<DistributorViewTransactionState> = _state

    /**
     * This is a rendezvous channel, so send suspends until a collector of channel receives, and
     * receiveAsFlow hands each event to one collector only.
     */
    private val _channel = Channel<ResultEvent>()
    val channel : Flow<ResultEvent> = _channel.receiveAsFlow()


    fun onEvent(event: DistributorViewTransactionEvent){

        when(event){

            is DistributorViewTransactionEvent.LoadData -> {

                val eventData = event.eventJson?.let {
                    Gson().fromJson<Event>(it, object : TypeToken<Event>() {}.type)
                }
                val transactionData = event.transactionJson?.let {
                    Gson().fromJson<DistributorTransaction>(it, object : TypeToken<DistributorTransaction>() {}.type)
                }

                viewModelScope.launch {

                    loadData(eventData, transactionData)
                }
            }
        }
    }

    private suspend fun loadData(e: Event?, t: DistributorTransaction?){

        // Both values are required; if either string was null or decoded to null, state stays
        // unchanged and only the snackbar message is sent.
        if (e != null && t != null) {
            _state.value = _state.value.copy(
                id = t.id,
                eventName = e.name,
                transactionDateTime = CommonUtils.formatDateTime(t.createdDate, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy, hh:mm a"),
                description = t.description,
                amount = t.amount,
                referenceNo = t.referenceNo,
                event = e,
                transaction = t
            )
        } else {
            _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
        }
    }

    sealed class ResultEvent(){

        data class ShowSnackbar(val message: UiText): ResultEvent()
    }
}
