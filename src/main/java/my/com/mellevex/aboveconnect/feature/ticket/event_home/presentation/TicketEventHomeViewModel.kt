/*
 * Loads the signed-in user's ticket event lists and turns each result of the loading flow into
 * screen state or one-off UI events. Creation and every LoadData event call retrieveData, which
 * reads the user and then collects the use case's flow in viewModelScope. Loading flags and event
 * lists go into the Compose state, while errors and session expiry go through a channel that the
 * screen reads as a flow. A missing user skips the fetch and only sends a session-expired event.
 */
package my.com.mellevex.aboveconnect.feature.ticket.event_home.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.ticket.event_home.domain.use_case.TicketEventRetrieveEventListUseCase

class TicketEventHomeViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val retrieveEventListUseCase: TicketEventRetrieveEventListUseCase
) : BaseViewModel() {

    private val _state = mutableStateOf(TicketEventHomeState())
    val state: MutableState<TicketEventHomeState> = _state

    /**
     * A default Channel has no buffer, so each send suspends until the screen collects it, and
     * receiveAsFlow hands each event to one collector only.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    private var retrieveJob: Job? = null

    fun onEvent(event: TicketEventHomeEvent) {
        when (event) {
            TicketEventHomeEvent.LoadData -> retrieveData()
        }
    }

    /**
     * Each call starts another collection in viewModelScope and cancels the earlier one, so
     * repeated LoadData events do not interleave their state updates.
     */
    private fun retrieveData() {
        // The user is read again on every call, so a later LoadData can fetch for a different user
        // or end in session expiry.
        val user = userUseCase.getUser()
        if (user != null) {
            retrieveJob?.cancel()
            retrieveJob = retrieveEventListUseCase(user).onEach { result ->
                when (result) {
                    is DataResult.Success -> {
                        // The loading flag is cleared before the null check, so a success with no
                        // data still stops the spinner.
                        _state.value = _state.value.copy(isLoading = false)
                        val data = result.data
                        if (data != null) {
                            // The three lists are copied into new ArrayLists before they are
                            // stored in state.
                            val upcomingEvents = ArrayList(data.upcomingEventList)
                            val allEvents = ArrayList(data.allEventList)
                            val pastEvents = ArrayList(data.pastEventList)
                            _state.value = _state.value.copy(
                                upcomingEvents = upcomingEvents,
                                allEvents = allEvents,
                                pastEvents = pastEvents
                            )

                        } else {
                            // A success without data is shown as an unknown-error snackbar.
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(isLoading = false)
                        // An auth failure uses the server message if present, otherwise the
                        // generic unknown error.
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Error -> {
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Failed -> {
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Loading -> {
                        _state.value = _state.value.copy(isLoading = true)
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            // Channel send suspends, so it needs a coroutine even when no fetch runs.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    init {
        // Loads once when the ViewModel is created, and LoadData reloads on demand.
        retrieveData()
    }

    sealed class ResultEvent {
        data class SessionExpired(val message: UiText): ResultEvent()

        data class ShowSnackbar(val message: UiText) : ResultEvent()
    }
}
