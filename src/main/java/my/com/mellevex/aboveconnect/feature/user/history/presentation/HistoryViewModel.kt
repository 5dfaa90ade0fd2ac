/*
 * Loads the signed-in user's transactions, groups them by date and publishes the result as Compose
 * state, while one-off messages such as snackbars or session expiry go out through a channel. A
 * load starts in init and again on each LoadData event. Each load collects the use case flow in
 * viewModelScope, setting isLoading on Loading and clearing it on every other result. When no user
 * is available, no request is made and a SessionExpired event is sent instead.
 */
package my.com.mellevex.aboveconnect.feature.user.history.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.TransactionListItem
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.history.domain.use_case.RetrieveAllTransactionUseCase

class HistoryViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val retrieveAllTransactionUseCase: RetrieveAllTransactionUseCase
) : BaseViewModel() {

    /**
     * Each update replaces the whole HistoryState with a copy, so Compose sees a new value and
     * recomposes.
     */
    private val _state = mutableStateOf(HistoryState())
    val state: MutableState<HistoryState> = _state

    /**
     * A default Channel is rendezvous: each send suspends until the collector receives it, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText) : ResultEvent()
        data class SessionExpired(val message: UiText) : ResultEvent()
    }

    init {
        // Starts a fetch as soon as the view model is created, so the screen does not need to send
        // an initial event.
        retrieveData()
    }

    fun onEvent(event: HistoryEvent) {
        when (event) {
            HistoryEvent.LoadData -> retrieveData()
        }
    }

    private fun retrieveData() {

        userUseCase.getUser()?.let { user ->
            retrieveAllTransactionUseCase(user).onEach { result ->
                when (result) {
                    is DataResult.Success -> {
                        // isLoading is cleared before the data is checked, so it is already false
                        // when the data turns out to be null.
                        _state.value = _state.value.copy(isLoading = false)

                        result.data?.let { data ->
                            //creating distinct date
                            val groupedTransactions = ArrayList(data.transactions)
                                .groupBy { it.transactionDate } // e.g. key = "2025-09-01"
                                .map { (transactionDate, transactions) ->
                                    TransactionListItem(
                                        date = CommonUtils.formatDateTime(
                                            transactionDate,
                                            "yyyy-MM-dd",
                                            "dd MMM yyyy"
                                        ),
                                        transactions = ArrayList(transactions)
                                    )
                                }

                            // Replaces the list as a whole, so a reload never appends to older
                            // items.
                            _state.value = _state.value.copy(
                                transactions = ArrayList(groupedTransactions),
                                isLoading = false
                            )

                        } ?: run {
                            // A Success with no data is reported as an unknown error; the send
                            // suspends further flow processing until the event is received.
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }

                    is DataResult.Failed -> {
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }

                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(isLoading = false)
                        // AuthFailed becomes SessionExpired rather than a snackbar, and the server
                        // message is kept when one is present.
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }

                    is DataResult.Error -> {
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }

                    is DataResult.Loading -> {
                        _state.value = _state.value.copy(isLoading = true)
                    }

                }

            }.launchIn(viewModelScope)
        } ?: run {
            // send is a suspending call and this branch runs outside any flow collection, so it
            // needs its own coroutine.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }

    }

}
