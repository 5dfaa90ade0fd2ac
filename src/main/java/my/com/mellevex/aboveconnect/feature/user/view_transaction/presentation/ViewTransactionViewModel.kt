/*
 * Builds the screen state for viewing a single transaction that arrives as JSON text, or emits a
 * one-off snackbar event when no transaction is passed. The UI calls onEvent with LoadData, and
 * the JSON is parsed with Gson right away on the caller's thread. loadData then runs in a
 * viewModelScope coroutine. It either copies the transaction's fields into state or sends a
 * failure message through the channel.
 */
package my.com.mellevex.aboveconnect.feature.user.view_transaction.presentation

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
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.merchant.history.domain.models.MerchantTransaction

class ViewTransactionViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Each load copies into the current value, so fields not set by loadData keep their previous
     * values.
     */
    private val _state = mutableStateOf(ViewTransactionState())
    val state: MutableState<ViewTransactionState> = _state

    /**
     * A default Channel is rendezvous, so send suspends until the UI collects; receiveAsFlow hands
     * each event to only one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    /**
     * Handles user UI events.
     *
     * @param event The event triggered from the UI.
     */
    fun onEvent(event: ViewTransactionEvent) {
        when (event) {
            is ViewTransactionEvent.LoadData -> {
                // A null transactionJson yields a null transaction, which leads to the failure
                // snackbar, while malformed JSON makes Gson throw here before any coroutine
                // starts.
                val transaction = event.transactionJson?.let {
                    Gson().fromJson<MerchantTransaction>(
                        it,
                        object : TypeToken<MerchantTransaction>() {}.type
                    )
                }
                // A coroutine is needed because loadData may call the suspending Channel.send.
                viewModelScope.launch { loadData(transaction = transaction) }
            }
        }
    }

    /**
     * Fills the state from the given transaction, or shows a load-failure snackbar
     * when there is no transaction.
     */
    private suspend fun loadData(transaction: MerchantTransaction?) {
        if (transaction != null) {
            _state.value = _state.value.copy(
                id = transaction.id,
                eventName = transaction.eventName,
                transactionDateTime = CommonUtils.formatDateTime(
                    date = transaction.createdDate,
                    format = "yyyy-MM-dd HH:mm:ss",
                    targetFormat = "dd MMM yyyy, hh:mm a"
                ),
                description = transaction.description,
                amount = transaction.amount,
                referenceNo = transaction.referenceNo,
                transaction = transaction
            )
        } else {
            _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
        }
    }

    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText) : ResultEvent()
    }
}
