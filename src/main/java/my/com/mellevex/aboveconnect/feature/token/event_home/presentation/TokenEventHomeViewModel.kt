/*
 * Loads the current user's token event lists and publishes them as Compose state, while one-off
 * outcomes such as snackbar messages and session expiry go through a channel that the screen
 * collects as a flow. Loading starts when the view model is built and again on each LoadData
 * event. With no stored user, it sends SessionExpired and never calls the event list use case.
 * Otherwise each DataResult from the use case sets the loading flag and either updates the event
 * lists or sends a ResultEvent.
 */
package my.com.mellevex.aboveconnect.feature.token.event_home.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.token.event_home.domain.use_case.TokenEventRetrieveEventListUseCase
import javax.inject.Inject

@HiltViewModel
class TokenEventHomeViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val retrieveEventListUseCase: TokenEventRetrieveEventListUseCase
) : BaseViewModel() {

    /**
     * The public state property and this field are the same MutableState object, so each
     * assignment here reaches readers of state.
     */
    private val _state = mutableStateOf(TokenEventHomeState())
    val state: MutableState<TokenEventHomeState> = _state

    /**
     * A default Channel is a rendezvous channel, so send suspends until the screen receives, and
     * receiveAsFlow gives each event to only one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    private var retrieveJob: Job? = null

    init {
        retrieveData()
    }

    fun onEvent(event: TokenEventHomeEvent) {
        when (event) {
            TokenEventHomeEvent.LoadData -> retrieveData()
        }
    }

    private fun retrieveData() {
        // The stored user is read synchronously on every load, so a session that ends between
        // loads is caught at the next LoadData.
        val user = userUseCase.getUser.invoke()

        if (user == null) {
            viewModelScope.launch {
                _channel.send(
                    ResultEvent.SessionExpired(UiText.SessionExpired)
                )
            }
        } else {
            // Each call starts another collection in viewModelScope and cancels the earlier
            // one, so repeated LoadData events do not interleave their state updates.
            retrieveJob?.cancel()
            retrieveJob = retrieveEventListUseCase.invoke(user).onEach { result ->
                when (result) {
                    is DataResult.Success -> {
                        // Success clears the loading flag first; if data is null, the existing
                        // lists stay as they are and only an unknown error snackbar is sent.
                        _state.value = state.value.copy(isLoading = false)
                        val data = result.data
                        if (data != null) {
                            // Copying into new ArrayLists keeps the state's lists separate from
                            // the lists held by the result.
                            val upcomingEventList = ArrayList(data.upcomingEventList)
                            val allEventList = ArrayList(data.allEventList)

                            _state.value = state.value.copy(
                                upcomingEvents = upcomingEventList,
                                allEvents = allEventList
                            )
                        } else {
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }
                    is DataResult.AuthFailed -> {
                        // The session expiry message falls back to UnknownError when the result
                        // carries no message.
                        _state.value = state.value.copy(isLoading = false)
                        _channel.send(
                            ResultEvent.SessionExpired(
                                result.message ?: UiText.UnknownError
                            )
                        )
                    }
                    is DataResult.Failed, is DataResult.Error -> {
                        _state.value = state.value.copy(isLoading = false)
                        _channel.send(
                            ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError)
                        )
                    }
                    is DataResult.Loading -> {
                        // Loading only sets the flag; every other result branch clears it again.
                        _state.value = state.value.copy(isLoading = true)
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText) : ResultEvent()
        data class SessionExpired(val message: UiText) : ResultEvent()
    }
}
