/*
 * Drives a merchant sales history screen: a LoadEvent carrying event JSON is parsed, and a sales
 * request is started for the stored user. Request results update a Compose state holder with the
 * loading flag, sales amount, date-grouped history and event. One-off messages such as snackbars
 * and session expiry go through a channel that the UI collects. Nothing is fetched until onEvent
 * receives a LoadEvent.
 */
package my.com.mellevex.aboveconnect.feature.merchant.history.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.merchant.history.domain.models.MerchantTransactionListItem
import my.com.mellevex.aboveconnect.feature.merchant.history.domain.use_case.MerchantRetrieveSalesUseCase

class MerchantHistoryViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val merchantRetrieveSalesUseCase: MerchantRetrieveSalesUseCase
): BaseViewModel() {

    private val _state = mutableStateOf(MerchantHistoryState())
    val state: MutableState<MerchantHistoryState> = _state

    /**
     * A default Channel has no buffer, so each send suspends until the collector takes the value,
     * and each event reaches only one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    fun onEvent(event: MerchantHistoryEvent) {
        when (event) {
            is MerchantHistoryEvent.LoadEvent -> {
                // A null json gives a null eventData, which loadEvent reports as a load failure.
                // Malformed JSON makes Gson throw here, before any coroutine starts.
                val eventData = event.json?.let { Gson().fromJson<Event>(it, object : TypeToken<Event>() {}.type) }
                viewModelScope.launch {
                    loadEvent(eventData)
                }
            }
        }
    }

    private suspend fun loadEvent(event: Event?) {
        if (event != null) {
            retrieveData(event)
        } else {
            _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
        }
    }

    /**
     * Not suspending: it starts a collection in viewModelScope and returns at once, so each
     * LoadEvent adds another running collection.
     */
    private fun retrieveData(event: Event) {
        // With no stored user, no request is made and the UI is sent SessionExpired instead.
        val user = userUseCase.getUser()
        user?.let {
            merchantRetrieveSalesUseCase(
                user = it,
                eventId = event.id
            ).onEach { result ->
                when (result) {
                    is DataResult.Failed, is DataResult.Error -> {
                        _state.value = _state.value.copy(isLoading = false)
                        // Falls back to UnknownError when the result has no message. Because send
                        // suspends inside onEach, the flow waits until the UI receives the
                        // snackbar.
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Success -> {
                        // Loading is cleared before the data check, so a success with null data
                        // still ends the spinner.
                        _state.value = _state.value.copy(isLoading = false)
                        // groupBy keeps dates in first-seen order. Three transactions on two
                        // dates, say two on one day and one on another, become two list items
                        // holding two and one transactions.
                        result.data?.let { res ->
                            val groupedList = res.history.groupBy { it.transactionDate }.map { (date, items) ->
                                MerchantTransactionListItem(
                                    date = CommonUtils.formatDateTime(date, "yyyy-MM-dd", "dd MMM yyyy"), // format date
                                    transactions = ArrayList(items)
                                )
                            }
                            _state.value = _state.value.copy(
                                salesAmount = res.salesValue.tokenSalesAmount,
                                historyList = ArrayList(groupedList),
                                event = res.event
                            )
                        } ?: run {
                            // A success carrying no data is shown to the user as an unknown error.
                            _channel.send(
                                ResultEvent.ShowSnackbar(
                                    UiText.UnknownError
                                )
                            )
                        }
                    }
                    is DataResult.Loading -> {
                        _state.value = _state.value.copy(isLoading = true)
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }
                }
            }.launchIn(viewModelScope)
        } ?: run {
            // A coroutine is needed because send suspends and retrieveData is not a suspend
            // function.
            viewModelScope.launch {
                _channel.send(
                    ResultEvent.SessionExpired(
                        UiText.SessionExpired
                    )
                )
            }
        }
    }

    /**
     * Both missing-user and AuthFailed outcomes use SessionExpired. Only other failures use
     * ShowSnackbar.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText): ResultEvent()
        data class SessionExpired(val message: UiText): ResultEvent()
    }
}
