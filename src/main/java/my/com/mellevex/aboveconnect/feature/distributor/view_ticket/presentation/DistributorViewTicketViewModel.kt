/*
 * Loads and shows ticket sales for one event on the distributor side. A LoadEvent carries the
 * event as JSON, which is parsed into an Event. If that works and a stored user exists, the
 * ticket-list use case is called. Its DataResult stream updates the Compose state with a loading
 * flag, summary counts and tickets grouped by type. Failures and missing sessions go out as
 * one-off ResultEvents through the channel.
 */
package my.com.mellevex.aboveconnect.feature.distributor.view_ticket.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.distributor.view_ticket.domain.models.TicketListItem
import my.com.mellevex.aboveconnect.feature.distributor.view_ticket.domain.use_case.DistributorRetrieveTicketListUseCase

@HiltViewModel
class DistributorViewTicketViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val retrieveTicketListUseCase: DistributorRetrieveTicketListUseCase
) : BaseViewModel() {

    private val _state = mutableStateOf(DistributorViewTicketState())
    val state: MutableState<DistributorViewTicketState> = _state

    /**
     * The channel is unbuffered, so each send suspends until the screen collects it. receiveAsFlow
     * hands each event to one collector once, so it is not replayed when the screen recomposes.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    fun onEvent(event: DistributorViewTicketEvent) {
        when (event) {
            is DistributorViewTicketEvent.LoadEvent -> {
                // A null json skips parsing and leaves eventObj null, which makes loadEvent show
                // the load_data_fail snackbar.
                val eventObj = event.json?.let {
                    Gson().fromJson<Event>(event.json, object : TypeToken<Event>() {}.type)
                }
                viewModelScope.launch {
                    loadEvent(eventObj)
                }
            }
        }
    }

    private suspend fun loadEvent(event: Event?) {
        // retrieveData does not suspend. It starts the flow collection in viewModelScope and
        // returns at once, so this coroutine ends before any result arrives.
        event?.let{ retrieveData(event)
        } ?: _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
    }

    private fun retrieveData(event: Event) {
        // With no stored user, no request is made and SessionExpired is sent. A new coroutine is
        // needed because this function cannot call the suspending send.
        userUseCase.getUser()?.let { user ->
            retrieveTicketListUseCase(user, event.id).onEach { result ->
                when (result) {
                    is DataResult.Success -> {
                        // isLoading is cleared before the null check, so a success with null data
                        // still ends loading and shows the unknown-error snackbar.
                        _state.value = _state.value.copy(
                            isLoading = false
                        )
                        // For example, tickets typed A, B, A become two items: A with two tickets
                        // and B with one.
                        result.data?.let { data ->
                            _state.value = _state.value.copy(
                                available = data.ticketSummary.available,
                                total = data.ticketSummary.total,
                                sold = data.ticketSummary.sold,
                                // One list item per ticket type, in first-seen order
                                ticketList = data.ticketList.groupBy { it.typeName }.map { tickets ->
                                    TicketListItem(
                                        type = tickets.key,
                                        tickets = ArrayList(tickets.value)
                                    )
                                }.toCollection(ArrayList()),
                                event = event
                            )
                        } ?: _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(
                            isLoading = false
                        )
                        // The server message is used when one is present; otherwise the generic
                        // unknown error is sent.
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Failed,
                    is DataResult.Error -> {
                        // Failed and Error are handled the same way, so the screen cannot tell
                        // them apart.
                        _state.value = _state.value.copy(
                            isLoading = false
                        )
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Loading -> {
                        // Only the flag changes here; counts and the list keep their previous
                        // values until a success replaces them.
                        _state.value = _state.value.copy(
                            isLoading = true
                        )
                    }
                }
            }.launchIn(viewModelScope)
        } ?: viewModelScope.launch {
            _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
        }
    }

    /**
     * SessionExpired tells the screen the login is no longer valid, while ShowSnackbar only
     * reports a message.
     */
    sealed class ResultEvent {
        data class SessionExpired(val message: UiText): ResultEvent()
        data class ShowSnackbar(val message: UiText): ResultEvent()
    }
    
}
