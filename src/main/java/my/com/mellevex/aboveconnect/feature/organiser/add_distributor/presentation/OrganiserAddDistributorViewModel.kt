/*
 * Holds the screen state for an organiser adding a distributor by username to an event, and turns
 * form input into one submit request. The event arrives as JSON and is parsed with Gson. The
 * username is edited in the state, and Submit validates it before calling the add-distributor use
 * case. Each DataResult from that call updates the progress flag and sends a one-shot ResultEvent
 * on a channel. Submit needs a user and a loaded event; if either is missing, a session-expired
 * result is sent instead.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_distributor.presentation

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
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.add_distributor.domain.use_case.OrganiserAddDistributorUseCase

@HiltViewModel
class OrganiserAddDistributorViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val validateStandardInput: ValidateStandardInput,
    private val organiserAddDistributorUseCase: OrganiserAddDistributorUseCase
): BaseViewModel() {

    private val _state = mutableStateOf(OrganiserAddDistributorState())
    /**
     * The public state is typed as MutableState, so callers can also assign to it.
     */
    val state: MutableState<OrganiserAddDistributorState> = _state

    /**
     * This is a rendezvous channel, so each send suspends until a collector takes it, and
     * receiveAsFlow hands each result to only one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    fun onEvent(event: OrganiserAddDistributorEvent) {
        when (event) {
            is OrganiserAddDistributorEvent.LoadEvent -> {
                // A null json gives null data, which loadEvent reports as a load failure.
                val data = event.json?.let {
                    Gson().fromJson<Event>(it, object : TypeToken<Event>() {}.type)
                }
                // This is launched because loadEvent may suspend on the channel send.
                viewModelScope.launch {
                    loadEvent(data)
                }
            }
            is OrganiserAddDistributorEvent.EnteredUserName -> {
                // Editing the username clears any earlier validation error.
                _state.value = _state.value.copy(username = event.value, usernameError = UiText.Empty)
            }
            is OrganiserAddDistributorEvent.OnShowDialog -> {
                _state.value = _state.value.copy(showDialog = event.value)
            }
            is OrganiserAddDistributorEvent.Submit -> {
                if (validateFields()) {
                    submit()
                }
            }
        }
    }

    private suspend fun loadEvent(event: Event?) {
        if (event != null) {
            _state.value = _state.value.copy(event = event)
        } else {
            _channel.send(ResultEvent.ShowSnackbar(message = UiText.StringResource(R.string.load_data_fail)))
        }
    }

    /**
     * Returns whether the username passed. On failure it also stores the error in the state and
     * sends the message as an InputError.
     */
    private fun validateFields(): Boolean {
        val usernameResult = validateStandardInput(
            _state.value.username,
            UiText.StringResource(R.string.distributor_username_empty)
        )
        if (!usernameResult.valid) {
            _state.value = _state.value.copy(usernameError = usernameResult.errorMessage)

            // Empty messages are dropped so an invalid result without text does not produce an
            // empty InputError.
            val list = listOf(
                usernameResult.errorMessage
            ).filter {
                it != UiText.Empty
            }

            if (list.isNotEmpty()) {
                // The send is launched so validateFields can return its result at once, without
                // waiting for a collector.
                viewModelScope.launch {
                    _channel.send(ResultEvent.InputError(messages = list))
                }
            }
        }

        return usernameResult.valid
    }
    
    private fun submit() {
        // A missing user and a missing loaded event both end in SessionExpired, so no request is
        // made.
        userUseCase.getUser()?.let { user ->
            _state.value.event?.let { event ->
                organiserAddDistributorUseCase.invoke(user, event.id, _state.value.username)
                    .onEach { result ->
                        when (result) {
                            is DataResult.Success -> {
                                _state.value = _state.value.copy(showProgressBar = false)
                                // A successful result with no data still counts as a failure and
                                // shows an unknown error.
                                result.data?.let { value ->
                                    if (value.addStatus.status == "YES") {
                                        _channel.send(ResultEvent.SubmitSuccess(message = UiText.DynamicText(value.addStatus.message)))
                                    } else {
                                        _channel.send(ResultEvent.ShowSnackbar(message = UiText.DynamicText(value.addStatus.message)))
                                    }
                                } ?: run {
                                    _channel.send(ResultEvent.ShowSnackbar(message = UiText.UnknownError))
                                }

                            }
                            is DataResult.Error -> {
                                // Every branch except Loading hides the progress bar, so the
                                // spinner stops on any final result.
                                _state.value = _state.value.copy(showProgressBar = false)
                                _channel.send(ResultEvent.ShowSnackbar(message = result.message ?: UiText.UnknownError))
                            }
                            is DataResult.AuthFailed -> {
                                _state.value = _state.value.copy(showProgressBar = false)
                                _channel.send(ResultEvent.SessionExpired(message = result.message ?: UiText.UnknownError))
                            }
                            is DataResult.Loading -> {
                                // Loading only shows the progress bar and sends no event.
                                _state.value = _state.value.copy(showProgressBar = true)
                            }
                            is DataResult.Failed -> {
                                _state.value = _state.value.copy(showProgressBar = false)
                                _channel.send(ResultEvent.ShowSnackbar(message = result.message ?: UiText.UnknownError))
                            }
                        }
                    }.launchIn(viewModelScope)
            } ?: run {
                viewModelScope.launch {
                    // A missing event is reported as session expired, the same as a missing user.
                    _channel.send(ResultEvent.SessionExpired(message = UiText.SessionExpired))
                }
            }
        } ?: run {
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(message = UiText.SessionExpired))
            }
        }
    }

    /**
     * These are one-shot results for the screen, delivered through the channel rather than the
     * state, so they are not replayed.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText): ResultEvent()
        data class InputError(val messages: List<UiText>): ResultEvent()
        data class SubmitSuccess(val message: UiText): ResultEvent()
        data class SessionExpired(val message: UiText): ResultEvent()
    }
}
