/*
 * Shows a ticketed event's details from a JSON-encoded event passed in by the screen. onEvent
 * parses the JSON and launches loadEvent, which reports a failed parse as a snackbar or hands the
 * event to retrieveEvent. retrieveEvent needs a stored user, then collects ViewTicketEventUseCase
 * results into state copies and one-shot ResultEvents. The UI observes state for rendering and
 * collects channel for snackbars and session expiry.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.domain.use_case.ViewTicketEventUseCase

@HiltViewModel
class TicketEventInfoViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val viewEventUseCase: ViewTicketEventUseCase,
) : BaseViewModel() {

    /**
     * Each update replaces the whole value with a copy, so Compose observers see every change as a
     * new state.
     */
    private val _state = mutableStateOf(TicketEventInfoState())
    val state: MutableState<TicketEventInfoState> = _state

    /**
     * A default Channel has no buffer, so each send suspends until the UI collector takes it;
     * receiveAsFlow hands each event to only one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    fun onEvent(event: TicketEventInfoEvent) {
        val eventData = when (event) {
            is TicketEventInfoEvent.LoadEvent -> {
                // A null json yields null eventData, which loadEvent turns into a load-failure
                // snackbar rather than a request.
                event.json?.let {
                    // The anonymous TypeToken subclass supplies the Event type for Gson to build.
                    Gson().fromJson<Event>(it, object : TypeToken<Event>() {}.type)
                }
            }
        }

        // A coroutine is needed because loadEvent may suspend on the channel send.
        viewModelScope.launch { loadEvent(eventData) }
    }

    private suspend fun loadEvent(event: Event?) {
        if (event != null) {
            retrieveEvent(event)
        } else {
            _channel.send(ResultEvent.ShowSnackbar(message = UiText.StringResource(resId = R.string.load_data_fail)))
        }
    }

    private  fun retrieveEvent(event: Event) {
        // No stored user means no session, so the request is skipped and SessionExpired is sent
        // instead.
        val user = userUseCase.getUser()

        if (user != null) {
            // The onEach block is a suspend lambda, which lets it call send; the collection runs
            // in viewModelScope and is cancelled when the ViewModel is cleared.
            viewEventUseCase(user, event.id).onEach { result ->
                when (result) {
                    is DataResult.Failed, is DataResult.Error -> {
                        // Failed and Error are handled alike: loading stops and the result's
                        // message, or UnknownError if it has none, goes to a snackbar.
                        _state.value = _state.value.copy(isLoading = false)
                        val errorMsg = result.message ?: UiText.UnknownError
                        _channel.send(ResultEvent.ShowSnackbar(message = errorMsg))
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(isLoading = false)
                        val errorMsg = result.message ?: UiText.UnknownError
                        // AuthFailed is routed as SessionExpired rather than a snackbar, so the UI
                        // can treat it as a lost session.
                        _channel.send(ResultEvent.SessionExpired(message = errorMsg))
                    }
                    is DataResult.Loading -> {
                        _state.value = _state.value.copy(isLoading = true)
                    }
                    is DataResult.Success -> {
                        // Loading is cleared before the null check, so a success without data
                        // still ends the spinner.
                        _state.value = _state.value.copy(isLoading = false)
                        val data = result.data
                        if (data != null) {
                            val retrievedEvent = data.event
                            // Role and expiry flags are true only for the exact string "YES":
                            // "YES" gives true, while "yes" or null gives false.
                            _state.value = _state.value.copy(
                                name = retrievedEvent.name,
                                shortDescription = retrievedEvent.tagline,
                                photoUrl = retrievedEvent.photoListUrl,
                                location = retrievedEvent.location,
                                dateTimeList = retrievedEvent.dates,
                                description = retrievedEvent.description,
                                tokenBalance = retrievedEvent.walletBalance,
                                ticket = retrievedEvent.ticketCount,
                                isOrganiser = retrievedEvent.isOrganiser == "YES",
                                isDistributor = retrievedEvent.isDistributor == "YES",
                                isChecker = retrievedEvent.isChecker == "YES",
                                isExpired = retrievedEvent.isExpired == "YES",
                                event = retrievedEvent
                            )
                        } else {
                            _channel.send(ResultEvent.ShowSnackbar(message = UiText.UnknownError))
                        }
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            // retrieveEvent is not suspend, so sending needs its own coroutine.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(message = UiText.SessionExpired))
            }
        }
    }
    /**
     * One-shot messages for the UI, kept out of state so they are not shown again when the state
     * is re-read.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText) : ResultEvent()
        data class SessionExpired(val message: UiText) : ResultEvent()
    }
}
