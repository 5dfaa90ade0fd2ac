/*
 * Loads the signed-in user's inbox messages into Compose state and sends one-off outcomes, such as
 * an expired session or an error message, through a channel. Loading starts when the view model is
 * created and runs again on each LoadData event. Each run collects the use case's result flow in
 * the view model scope and turns every result into a state change, an event, or both.
 */
package my.com.mellevex.aboveconnect.feature.user.inbox.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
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
import my.com.mellevex.aboveconnect.feature.user.inbox.domain.use_case.RetrieveInboxMessagesUseCase

class InboxViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val retrieveInboxMessagesUseCase: RetrieveInboxMessagesUseCase
) : BaseViewModel() {
    private val _state = mutableStateOf(InboxState())
    /**
     * Typed as MutableState, so holders of this reference can write the state as well as read it.
     */
    val state: MutableState<InboxState> = _state

    /**
     * A default Channel has no buffer, so send suspends until a collector takes the event, and
     * receiveAsFlow gives each event to just one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    init {
        retrieveData()
    }

    fun onEvent(event: InboxEvent) {
        when (event) {
            InboxEvent.LoadData -> retrieveData()
        }
    }

    private fun retrieveData() {
        // With no user there is nothing to request, so the screen is told the session expired and
        // no flow is started.
        val user = userUseCase.getUser()
        if (user == null) {
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
            return
        }
        retrieveInboxMessagesUseCase(user).onEach { result ->
            when (result) {
                is DataResult.AuthFailed -> {
                    _state.value = _state.value.copy(
                        isLoading = false
                    )
                    // send works here because the onEach block can suspend, and handling of later
                    // results waits until this event is collected.
                    _channel.send(
                        ResultEvent.SessionExpired(
                            result.message ?: UiText.UnknownError
                        )
                    )
                }

                is DataResult.Failed, is DataResult.Error -> {
                    _state.value = _state.value.copy(
                        isLoading = false
                    )
                    _channel.send(
                        ResultEvent.ShowSnackbar(
                            result.message ?: UiText.UnknownError
                        )
                    )
                }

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
                        // The inbox is copied into a new ArrayList, so the state holds its own
                        // list instance.
                        _state.value = _state.value.copy(
                            inboxMessages = ArrayList(result.data.inbox)
                        )
                    } else {
                        // A success without data is reported as an unknown error.
                        _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * These are the events sent through channel, and each one carries a UiText for the screen to
     * show.
     */
    sealed class ResultEvent {
        data class SessionExpired(val message: UiText) : ResultEvent()
        data class ShowSnackbar(val message: UiText) : ResultEvent()
    }
}
