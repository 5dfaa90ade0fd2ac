/*
 * Loads the signed-in user's tickets and exposes them to the UI grouped by event name, along with
 * a loading flag. The UI calls onEvent with LoadData, which looks up the user and then collects
 * the ticket use case's result flow in viewModelScope. Each result updates the shared state and
 * may send a one-off snackbar or session-expired event through the channel.
 */
package my.com.mellevex.aboveconnect.feature.user.ticket.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.ticket.domain.models.TicketListItem
import my.com.mellevex.aboveconnect.feature.user.ticket.domain.use_case.RetrieveAllTicketUseCase

@HiltViewModel
class TicketViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val retrieveAllTicketUseCase: RetrieveAllTicketUseCase,
): BaseViewModel() {

    /**
     * One-off events for the UI, sent through the channel rather than kept in state, so they are
     * not replayed as part of the screen state.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText): ResultEvent()
        data class SessionExpired(val message: UiText): ResultEvent()
    }

    private val _state = mutableStateOf(TicketState())
    val state: MutableState<TicketState> = _state

    /**
     * A channel created with no capacity argument is a rendezvous channel, so each send suspends
     * until a collector takes the event; receiveAsFlow hands each event to just one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    fun onEvent(event: TicketEvent) {
        when(event) {
            TicketEvent.LoadData -> {
                retrieveData()
            }
        }
    }

    /**
     * Each call starts a new collection of the use case flow, which is cancelled when the view
     * model's scope ends.
     */
    private fun retrieveData() {
        val user = userUseCase.getUser()
        // No signed-in user: treat as an expired session
        if (user == null) {
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
            return
        }
        retrieveAllTicketUseCase(user).onEach { result ->
            when(result) {
                is DataResult.Loading -> {
                    _state.value = _state.value.copy(isLoading = true)
                }
                is DataResult.Success -> {
                    _state.value = _state.value.copy(isLoading = false)
                    val data = result.data
                    if (data != null) {
                        // groupBy keeps the order in which events first appear, so tickets A
                        // (event X), B (event Y) and C (event X) become [X: A, C] and [Y: B].
                        val ticketGroupedList = data.ticketList
                            .groupBy { it.eventName }
                            .map { (eventName, ticketList) ->
                                TicketListItem(
                                    eventName = eventName,
                                    tickets = ArrayList(ticketList)
                                )
                            }
                        _state.value = _state.value.copy(ticketList = ArrayList(ticketGroupedList))
                    } else {
                        // A success without data keeps the previous ticket list and only reports
                        // an unknown error.
                        _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                    }
                }
                is DataResult.AuthFailed -> {
                    _state.value = _state.value.copy(isLoading = false)
                    // When the result carries no message, the UI falls back to the unknown-error
                    // text.
                    _channel.send(ResultEvent.SessionExpired(result.message?: UiText.UnknownError))
                }
                is DataResult.Failed, is DataResult.Error -> {
                    _state.value = _state.value.copy(isLoading = false)
                    _channel.send(ResultEvent.ShowSnackbar(result.message?: UiText.UnknownError))
                }
            }
        }.launchIn(viewModelScope)
    }

}
