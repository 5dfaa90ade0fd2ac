/*
 * Loads the organiser's transaction history for one event and exposes it as Compose state, with
 * one-off UI events on a channel. onEvent decodes the event JSON with Gson and launches loadEvent.
 * loadEvent either reports a load failure or hands the event to retrieveData. retrieveData needs a
 * stored user. It collects the use case's result flow in viewModelScope, toggles isLoading, and
 * groups the returned transactions into one item per day. Failures and a missing user become
 * snackbar or session-expired events for the screen to react to.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transaction_history.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.transaction_history.domain.models.WalletTransactionListItem
import my.com.mellevex.aboveconnect.feature.organiser.transaction_history.domain.use_case.OrganiserRetrieveTransactionHistoryUseCase

@HiltViewModel
class OrganiserTransactionHistoryViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val organiserRetrieveTransactionHistoryUseCase: OrganiserRetrieveTransactionHistoryUseCase
): BaseViewModel() {
    private val _state = mutableStateOf(OrganiserTransactionHistoryState())
    /**
     * Declared as MutableState, so the same object both drives Compose recomposition and can be
     * written by callers.
     */
    val state: MutableState<OrganiserTransactionHistoryState> = _state

    /**
     * A default Channel has no buffer, so each send suspends until the screen's collector takes
     * the event, and receiveAsFlow hands each event to a single collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    fun onEvent(event: OrganiserTransactionHistoryEvent) {
        when(event) {
            is OrganiserTransactionHistoryEvent.LoadEvent -> {
                // A null json yields a null event, which loadEvent turns into a load-failure
                // snackbar rather than a request.
                val eventData = event.json?.let { intentData ->
                    Gson().fromJson<Event>(intentData, object : TypeToken<Event>() {}.type)
                }

                viewModelScope.launch { loadEvent(eventData) }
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

    private fun retrieveData(event: Event) {
        // A null user means there is no session; the else branch reports it as expired without
        // calling the use case.
        val user = userUseCase.getUser()

        if (user != null ) {
            organiserRetrieveTransactionHistoryUseCase(
                user = user,
                eventId = event.id
            ).onEach { result ->
                when (result) {
                    is DataResult.Success -> {
                        // Loading is cleared before data is checked, so a success with null data
                        // still ends the spinner.
                        _state.value = state.value.copy(isLoading = false)

                        // groupBy keeps dates in first-seen order. History dated A, B, A becomes
                        // two items: A with two transactions, then B. Each key is reformatted from
                        // yyyy-MM-dd to dd MMM yyyy.
                        result.data?.let { response ->
                            // Group transactions by their date, one list item per day
                            val sortedHistory = ArrayList(response.history)
                                .groupBy { it.transactionDate }
                                .map { (date, list) ->
                                    WalletTransactionListItem(
                                        date = CommonUtils.formatDateTime(
                                            date = date,
                                            format = "yyyy-MM-dd",
                                            targetFormat = "dd MMM yyyy"
                                        ),
                                        transactions = ArrayList(list)
                                    )
                                }

                            _state.value = state.value.copy(
                                historyList = ArrayList(sortedHistory),
                                event = response.event
                            )
                        } ?: run {
                            // onEach takes a suspend lambda, which is why send can be called
                            // directly here.
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = state.value.copy(isLoading = false)
                        // The result's own message is preferred, and UnknownError is used only
                        // when it is null.
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Failed,
                    is DataResult.Error -> {
                        // Failed and Error share one path: stop loading and show the message as a
                        // snackbar.
                        _state.value = state.value.copy(isLoading = false)

                        _channel.send(ResultEvent.ShowSnackbar(
                            message = result.message ?: UiText.UnknownError
                        ))
                    }
                    is DataResult.Loading -> {
                        _state.value = state.value.copy(isLoading = true)
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            // retrieveData is not a suspend function, so sending on the channel needs its own
            // coroutine.
            viewModelScope.launch { _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired)) }
        }
    }

    /**
     * Emitted through channel and consumed by the screen as one-off effects, unlike the persistent
     * state.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(
            val message: UiText
        ) : ResultEvent()

        data class SessionExpired(
            val message: UiText
        ) : ResultEvent()
    }
}
