/*
 * Shows the details of one event that arrives as JSON. onEvent decodes it, and loadEvent either
 * reports a load failure or passes it to retrieveEvent. retrieveEvent needs a signed-in user from
 * userUseCase and then collects the flow returned by viewEventUseCase. Each DataResult it receives
 * either updates the Compose state (the loading flag, then the event fields) or sends a one-off
 * ResultEvent through the channel, which the screen shows as a snackbar or a session-expiry
 * notice.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.domain.use_case.ViewTokenEventUseCase

class TokenEventInfoViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val viewEventUseCase: ViewTokenEventUseCase
    ): BaseViewModel() {

    /**
     * Every update copies the current state, so any field not named in a copy call keeps its
     * earlier value.
     */
    private val _state = mutableStateOf(TokenEventInfoState())
    val state: MutableState<TokenEventInfoState> = _state

    /**
     * The default Channel has no buffer, so send suspends until the screen collects it.
     * receiveAsFlow hands each event to only one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    fun onEvent(event: TokenEventInfoEvent) {
        when (event) {
            is TokenEventInfoEvent.LoadEvent -> {
                // The event is passed in as JSON and decoded here
                val eventObj: Event? = if(event.json != null) {
                    // The anonymous TypeToken subclass keeps the Event type for Gson. If the JSON
                    // is malformed, Gson throws here, before any coroutine is launched.
                    Gson().fromJson<Event>(event.json, object: TypeToken<Event>(){}.type)
                } else null

                viewModelScope.launch {
                    loadEvent(event = eventObj)
                }
            }
        }
    }

    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText): ResultEvent()
        data class SessionExpired(val message: UiText): ResultEvent()
    }

    /**
     * A null event, such as one from missing JSON, ends with the load_data_fail snackbar and no
     * request is made.
     */
    private suspend fun loadEvent(event: Event?) {
        if(event != null)
            retrieveEvent(event = event)
        else {
            _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
        }
    }

    /**
     * This is not a suspend function: it starts its own collection in viewModelScope and returns
     * at once. Each LoadEvent therefore starts a separate collection.
     */
    private fun retrieveEvent(event: Event) {

        val user: User? = userUseCase.getUser()
        if(user != null) {

            viewEventUseCase(user = user, eventId = event.id)
                .onEach { result ->
                    when (result) {
                        is DataResult.Success -> {
                            // Loading is cleared before the null check, so a Success with no data
                            // still stops the spinner.
                            _state.value = state.value.copy(isLoading = false)

                            val eventResponse = result.data

                            if(eventResponse != null) {

                                val eventRes: Event = eventResponse.event

                                // The match ignores case, so "token" or "Token" gives TOKEN. Any
                                // other string, such as "TICKETS", gives a null eventType.
                                val eventType: Event.EventType? = when(eventRes.eventType.uppercase()) {
                                    "TOKEN" -> Event.EventType.TOKEN
                                    "TICKET" -> Event.EventType.TICKET
                                    else -> null
                                }

                                _state.value = state.value.copy(
                                    name = eventRes.name,
                                    shortDescription = eventRes.tagline,
                                    photoUrl = eventRes.photoListUrl,
                                    dateTimeList = eventRes.dates,
                                    location = eventRes.location,
                                    description = eventRes.description,
                                    eventType = eventType,
                                    tokenBalance = eventRes.walletBalance,
                                    ticket = "0",
                                    event = eventRes
                                )
                            } else
                                _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))

                        }

                        is DataResult.AuthFailed -> {
                            _state.value = state.value.copy(isLoading = false)

                            // A null message falls back to UnknownError, and the same fallback is
                            // used for the other failure branches.
                            _channel.send(ResultEvent.SessionExpired(message = result.message ?: UiText.UnknownError))
                        }

                        is DataResult.Loading -> _state.value = state.value.copy(isLoading = true)

                        is DataResult.Failed,
                        is DataResult.Error -> {
                            _state.value = state.value.copy(isLoading = false)

                            _channel.send(ResultEvent.ShowSnackbar(message = result.message ?: UiText.UnknownError))
                        }
                    }
                }
                .launchIn(viewModelScope)

        } else
            viewModelScope.launch {
                // With no user, the use case is never called. A coroutine is needed here because
                // send suspends and retrieveEvent is not a suspend function.
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
    }

}
