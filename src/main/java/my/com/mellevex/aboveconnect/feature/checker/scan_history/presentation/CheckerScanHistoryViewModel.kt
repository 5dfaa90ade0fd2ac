/*
 * Turns a load request that carries an event as JSON into that event's scan log. onEvent parses
 * the JSON, loadEvent rejects a null result, and retrieveEventHistory collects the use case flow
 * for the stored user. Results update the Compose state by copying it, while snackbars and session
 * expiry go out once through a channel.
 */
package my.com.mellevex.aboveconnect.feature.checker.scan_history.presentation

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
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.checker.scan_history.domain.use_case.CheckerRetrieveScanListUseCase

@HiltViewModel
class CheckerScanHistoryViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val retrieveScanListUseCase: CheckerRetrieveScanListUseCase
) : BaseViewModel() {

    private val _state = mutableStateOf(CheckerScanHistoryState())
    val state: MutableState<CheckerScanHistoryState> = _state

    /**
     * This is a rendezvous channel, so send suspends until the screen receives. receiveAsFlow
     * delivers each event to only one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    fun onEvent(event: CheckerScanHistoryEvent) {

        when(event) {
            is CheckerScanHistoryEvent.LoadEvent -> {
                // A null json yields a null event, which loadEvent reports as a load failure.
                val eventObj = if (event.json != null) Gson().fromJson<Event>(event.json, object : TypeToken<Event>() {}.type) else null

                viewModelScope.launch {
                    loadEvent(eventObj)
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

    private fun retrieveEventHistory(event: Event) {

        // A missing stored user is treated as an ended session, so the else branch reports expiry
        // instead of fetching.
        val user = userUseCase.getUser()

        if (user != null) {

            // Each call starts a new collection in viewModelScope. Repeated LoadEvents run side by
            // side, and earlier ones are not cancelled.
            retrieveScanListUseCase(user, event.id).onEach { response ->
                when(response) {
                    is DataResult.Loading -> {
                        _state.value = state.value.copy(isLoading = true)
                    }
                    is DataResult.Success -> {

                        // Loading is cleared for every success, even when the data below turns out
                        // to be null.
                        _state.value = state.value.copy(isLoading = false)

                        if (response.data != null) {
                            // Only a non-null body replaces the list and stores the event; on null
                            // the previous list stays.
                            _state.value = state.value.copy(historyList = response.data.scanningLog, event = event)
                        } else {
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }
                    is DataResult.Failed, is DataResult.Error -> {
                        _state.value = state.value.copy(isLoading = false)
                        val message = response.message ?: UiText.UnknownError
                        _channel.send(ResultEvent.ShowSnackbar(message))
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = state.value.copy(isLoading = false)
                        val message = response.message ?: UiText.UnknownError
                        _channel.send(ResultEvent.SessionExpired(message))
                    }
                }
            }.launchIn(viewModelScope)

        } else {
            // send suspends, so it needs a coroutine here, unlike the flow branch above.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }

    }

    /**
     * One-off outcomes for the screen are sent through the channel, not kept in state, so they are
     * not replayed.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText) : ResultEvent()

        data class SessionExpired(val message: UiText) : ResultEvent()
    }
}
