/*
 * Turns a JSON-encoded event into a ticket list grouped by type for the screen. A LoadEvent
 * decodes the JSON with Gson, then a coroutine checks the event and the stored user before
 * collecting the ticket-list use case's flow. Each DataResult either updates the Compose state
 * (loading flag, grouped tickets, event) or sends a one-off ResultEvent through a channel that the
 * UI reads as a flow. A missing JSON string, a missing user or a failed result ends in a snackbar
 * or session-expired message instead of data.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_list.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.event.ticket_list.domain.models.TicketListItem
import my.com.mellevex.aboveconnect.feature.user.event.ticket_list.domain.use_case.EventRetrieveTicketListUseCase

class EventTicketListViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val retrieveTicketListUseCase: EventRetrieveTicketListUseCase,
) : BaseViewModel() {
    private val _state = mutableStateOf(EventTicketListState())
    val state: MutableState<EventTicketListState> = _state

    /**
     * A Channel with no capacity argument is a rendezvous channel, so send suspends until a
     * collector receives, and receiveAsFlow gives each event to only one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    fun onEvent(event: EventTicketListEvent) {
        when (event) {
            is EventTicketListEvent.LoadEvent -> {
                // A null json skips parsing, which leaves eventData null so that loadEvent reports
                // a load failure.
                val eventData = event.json?.let {
                    Gson().fromJson<Event>(
                        it,
                        object : TypeToken<Event>() {}.type
                    )
                }
                // loadEvent can suspend on the channel send, so it runs inside viewModelScope.
                viewModelScope.launch {
                    loadEvent(eventData)
                }
            }
        }
    }

    private suspend fun loadEvent(event: Event?) {
        if (event != null) {
            retrieveTicketList(event)
        } else {
            _channel.send(
                ResultEvent.ShowSnackbar(
                    message = UiText.StringResource(
                        R.string.load_data_fail
                    )
                )
            )
        }
    }

    private fun retrieveTicketList(event: Event) {
        // With no stored user, no request is made and SessionExpired is sent instead.
        val user = userUseCase.getUser.invoke()
        if (user != null) {
            // Each call starts a new collection in viewModelScope, so repeated LoadEvents run
            // parallel collections that all write the same state.
            retrieveTicketListUseCase.invoke(user, event.id).onEach { result ->
                when (result) {
                    is DataResult.Loading -> {
                        _state.value = _state.value.copy(
                            isLoading = true
                        )
                    }
                    is DataResult.Success -> {
                        _state.value = _state.value.copy(
                            isLoading = false
                        )
                        if (result.data != null) {
                            // groupBy keeps the order in which each key first appears, so tickets
                            // typed A, B, A become two items: A with two tickets, then B with one.
                            val groupedTicketList = result.data.ticketList.groupBy {
                                it.typeName
                            }.map {
                                TicketListItem(
                                    type = it.key,
                                    tickets = ArrayList(it.value),
                                )
                            }
                            // The event is stored only here, so it stays unset until a successful
                            // result carries data.
                            _state.value = _state.value.copy(
                                ticketList = ArrayList(groupedTicketList),
                                event = event,
                            )
                        } else {
                            // A success without data clears the loading flag but keeps whatever
                            // ticket list was already in state.
                            _channel.send(ResultEvent.ShowSnackbar(message = UiText.UnknownError))
                        }
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(
                            isLoading = false
                        )
                        _channel.send(
                            ResultEvent.SessionExpired(
                                message = result.message ?: UiText.UnknownError
                            )
                        )
                    }
                    is DataResult.Failed,
                    is DataResult.Error -> {
                        _state.value = _state.value.copy(
                            isLoading = false
                        )
                        _channel.send(
                            ResultEvent.ShowSnackbar(
                                message = result.message ?: UiText.UnknownError
                            )
                        )
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            // retrieveTicketList is not a suspend function, so the suspending send needs its own
            // coroutine.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(message = UiText.SessionExpired))
            }
        }
    }

    /**
     * Both results carry a UiText that the UI turns into a string.
     */
    sealed class ResultEvent {
        data class SessionExpired(val message: UiText) : ResultEvent()
        data class ShowSnackbar(val message: UiText) : ResultEvent()
    }
}
