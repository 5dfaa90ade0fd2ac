/*
 * Takes an event passed in as JSON, asks for that event's history, and turns each result into
 * Compose screen state and one-off messages. Control runs from onEvent to loadEvent to
 * retrieveEventHistory, which collects the use case's flow in viewModelScope. The shared state
 * holds the loading flag, the event's name and tagline, and the transactions grouped by date. The
 * channel carries snackbar and session-expiry signals for the screen to collect.
 */
package my.com.mellevex.aboveconnect.feature.user.event.history.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.TransactionListItem
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.event.history.domain.use_case.ViewEventHistoryUseCase

class EventHistoryViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val viewEventHistoryUseCase: ViewEventHistoryUseCase
) : BaseViewModel() {

    private val _state = mutableStateOf(EventHistoryState())
    val state: MutableState<EventHistoryState> = _state

    /**
     * Channel() has rendezvous capacity, so each send suspends until the screen receives it.
     * receiveAsFlow hands each message to only one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    fun onEvent(event: EventHistoryEvent) {
        when(event) {
            is EventHistoryEvent.LoadEvent -> {
                // A null json gives a null event, which loadEvent turns into a load-failure
                // snackbar.
                val eventResult: Event? = event.json?.let {
                    Gson().fromJson<Event>(it, object : TypeToken<Event>() {}.type)
                }
                // The launch is needed because loadEvent may suspend on the channel send.
                viewModelScope.launch {
                    loadEvent(eventResult)
                }
            }
        }
    }

    private suspend fun loadEvent(event: Event?) {
        if (event != null) {
            retrieveEventHistory(event)
        } else {
            _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
        }
    }

    /**
     * A user is required. Without one, no request is made and SessionExpired is sent instead.
     */
    private fun retrieveEventHistory(event: Event) {
        val user = userUseCase.getUser()
        if (user != null) {
            // Each call starts its own collection in viewModelScope, so repeated LoadEvent calls
            // collect side by side until the scope is cleared.
            viewEventHistoryUseCase.invoke(user, event.id).onEach { result ->
                when(result) {
                    is DataResult.Success -> {
                        // Loading is cleared before data is checked, so a Success with null data
                        // still stops the spinner.
                        _state.value = state.value.copy(
                            isLoading = false
                        )
                        val info = result.data
                        if (info != null) {
                            val eventResult = info.event
                            // Group wallet transactions by their date
                            val groupedData = ArrayList(info.walletTransaction.groupBy {
                                // The keys are yyyy-MM-dd strings, reformatted to dd MMM yyyy.
                                // groupBy keeps first-seen order: two transactions on one date and
                                // one on another give two items, the first holding two
                                // transactions.
                                it.transactionDate
                            }.map { (key, value) -> TransactionListItem(
                                date = CommonUtils.formatDateTime(key, "yyyy-MM-dd", "dd MMM yyyy"),
                                transactions = ArrayList(value)
                            ) })

                            _state.value = state.value.copy(
                                name = eventResult.name,
                                shortDescription = eventResult.tagline,
                                historyList = groupedData,
                                event = eventResult
                            )
                        } else {
                            // A Success without data is shown as an unknown error.
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }
                    is DataResult.Loading -> {
                        _state.value = state.value.copy(
                            isLoading = true
                        )
                    }
                    is DataResult.Failed -> {
                        _state.value = state.value.copy(
                            isLoading = false
                        )
                        // Failed and Error are handled alike, and UnknownError stands in when the
                        // result has no message.
                        _channel.send(ResultEvent.ShowSnackbar(message = result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Error -> {
                        _state.value = state.value.copy(
                            isLoading = false
                        )
                        _channel.send(ResultEvent.ShowSnackbar(message = result.message ?: UiText.UnknownError))
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = state.value.copy(
                            isLoading = false
                        )
                        // An authentication failure ends loading and sends SessionExpired rather
                        // than a snackbar.
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            // The launch is needed because send suspends and this function is not a suspend
            // function.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * These are the only two kinds of one-off message the screen receives from this view model.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText): ResultEvent()
        data class SessionExpired(val message: UiText): ResultEvent()
    }
}
