/*
 * Backs the organiser's ticket checker screen. A LoadEvent carries an event as JSON, which is
 * parsed, stored in Compose state and used with the current user to fetch that event's checker
 * list. Each fetch result updates the loading flag and list in state. Failures, missing data and a
 * missing user go out as one-time ResultEvents through a channel the UI collects. Nothing is
 * fetched until a LoadEvent arrives.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.presentation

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
import my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.domain.use_case.OrganiserRetrieveCheckerListUseCase

@HiltViewModel
class OrganiserTicketCheckerViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val retrieveCheckerListUseCase: OrganiserRetrieveCheckerListUseCase
) : BaseViewModel() {
    private val _state = mutableStateOf(OrganiserTicketCheckerState())

    val state = this._state

    /**
     * Default capacity is rendezvous, so send suspends until a collector receives, and each
     * message reaches only one collector of the flow.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    fun onEvent(event: OrganiserTicketCheckerEvent) {
        when (event) {
            is OrganiserTicketCheckerEvent.LoadEvent -> {
                // Null JSON gives a null event, which loadEvent reports as a load failure
                // snackbar.
                val event = event.json?.let { Gson().fromJson<Event>(it, object : TypeToken<Event>() {}.type) }

                viewModelScope.launch {
                    loadEvent(event)
                }
            }
        }
    }

    private suspend fun loadEvent(event: Event?) {
        event?.let {
            // The event is stored before the fetch so the screen can show it while the list is
            // still loading.
            _state.value = state.value.copy(event = event)
            retrieveData(event)
        } ?: _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
    }

    /**
     * Each call starts a new collection in viewModelScope, so repeated LoadEvents run fetches side
     * by side that all write the same state.
     */
    private fun retrieveData(event: Event) {
        userUseCase.getUser()?.let { user ->
            retrieveCheckerListUseCase.invoke(user, event.id).onEach { result ->
                when (result) {
                    is DataResult.Success -> {
                        _state.value = state.value.copy(isLoading = false)
                        // Success with null data still clears loading but shows a generic error,
                        // and the list is left as it was.
                        result.data?.let {
                            _state.value = state.value.copy(
                                ticketCheckerList = it.checkerList,
                                event = event
                            )
                        } ?: _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                    }

                    is DataResult.AuthFailed -> {
                        _state.value = state.value.copy(isLoading = false)
                        // Auth failure is reported as session expiry, not as a snackbar, with
                        // generic text when the result has no message.
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }

                    is DataResult.Error, is DataResult.Failed -> {
                        _state.value = state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }

                    is DataResult.Loading -> {
                        _state.value = state.value.copy(isLoading = true)
                    }
                }
            }.launchIn(viewModelScope)
        } ?: viewModelScope.launch {
            _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
        }
    }

    /**
     * One-time UI actions, kept apart from state so they do not replay when state is read again.
     */
    sealed class ResultEvent {
        data class SessionExpired(val message: UiText) : ResultEvent()

        data class ShowSnackbar(val message: UiText) : ResultEvent()
    }
}
