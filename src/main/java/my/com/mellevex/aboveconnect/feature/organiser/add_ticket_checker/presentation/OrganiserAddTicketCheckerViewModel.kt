/*
 * Drives a screen where an organiser adds a ticket checker, by username, to an event. UI actions
 * enter through onEvent, which either updates the Compose state or validates and then submits.
 * One-off outcomes leave through a channel exposed as a flow: snackbars, input errors, session
 * expiry and success. The event must be loaded from JSON first, because submit calls the use case
 * only when both the stored user and the event are present. Each result emitted by the use case
 * sets isLoading and is mapped to one channel message.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.presentation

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
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.domain.use_case.OrganiserAddTicketCheckerUseCase

class OrganiserAddTicketCheckerViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val validateStandardInput: ValidateStandardInput,
    private val addTicketCheckerUseCase: OrganiserAddTicketCheckerUseCase
) : BaseViewModel() {

    /**
     * One-shot outcomes for the screen to react to once, kept apart from the persistent screen
     * state.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText) : ResultEvent()

        data class SessionExpired(val message: UiText) : ResultEvent()
        data class InputError(val messages: List<UiText>) : ResultEvent()
        data class SubmitSuccess(val message: UiText) : ResultEvent()
    }

    private val _state = mutableStateOf(OrganiserAddTicketCheckerState())
    val state: MutableState<OrganiserAddTicketCheckerState> = _state

    /**
     * A default Channel has no buffer, so each send suspends until a collector takes it.
     * receiveAsFlow hands each value to only one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()


    fun onEvent(event: OrganiserAddTicketCheckerEvent) {
        when (event) {
            is OrganiserAddTicketCheckerEvent.EnteredUserName -> {
                // Typing clears any username error shown from a previous failed validation.
                _state.value = state.value.copy(
                    username = event.value,
                    usernameError = UiText.Empty
                )
            }

            is OrganiserAddTicketCheckerEvent.OnShowDialog -> {
                _state.value = state.value.copy(
                    showDialog = event.value
                )
            }

            is OrganiserAddTicketCheckerEvent.Submit -> {
                // Validation writes usernameError into state on failure, so nothing is sent unless
                // the field passes.
                if (validateFields()) {
                    submit()
                }
            }

            is OrganiserAddTicketCheckerEvent.LoadEvent -> {
                val json = event.json
                // A null JSON string yields a null event, which loadEvent reports as a load
                // failure instead of storing it.
                val parsedEvent = if (json != null) {
                    Gson().fromJson<Event>(
                        json,
                        object : TypeToken<Event>() {}.type
                    )
                } else {
                    null
                }
                // Launched because loadEvent may suspend on the channel send.
                viewModelScope.launch {
                    loadEvent(parsedEvent)
                }
            }
        }
    }

    /**
     * A non-null event replaces the stored one. A null event leaves state unchanged and sends a
     * load-failure snackbar.
     */
    private suspend fun loadEvent(event: Event?) {
        if (event != null) {
            _state.value = state.value.copy(
                event = event
            )
        } else {
            _channel.send(
                ResultEvent.ShowSnackbar(
                    message = UiText.StringResource(R.string.load_data_fail)
                )
            )
        }
    }

    private fun validateFields(): Boolean {
        // The resource passed in is the message to return when the username fails the standard
        // input check.
        val usernameResult = validateStandardInput(
            state.value.username,
            UiText.StringResource(R.string.checker_username_empty)
        )

        val isSuccess = usernameResult.valid
        if (!isSuccess) {
            _state.value = state.value.copy(
                usernameError = usernameResult.errorMessage
            )
            // The error is collected into a list with Empty entries dropped, so InputError carries
            // only messages that can actually be shown.
            val messages = listOf(
                usernameResult.errorMessage
            ).filter { uiText ->
                uiText != UiText.Empty
            }
            if (messages.isNotEmpty()) {
                // A coroutine is needed because send suspends while this function returns
                // synchronously.
                viewModelScope.launch {
                    _channel.send(ResultEvent.InputError(messages = messages))
                }
            }
        }
        return isSuccess
    }

    private fun submit() {
        // A missing user or a missing loaded event both fall to the else branch, which reports
        // SessionExpired.
        val user = userUseCase.getUser()
        val event = state.value.event
        if (user != null && event != null) {
            // The result flow is collected in viewModelScope, so it stops when the view model is
            // cleared.
            addTicketCheckerUseCase(user, event.id, state.value.username).onEach { result ->
                when (result) {
                    is DataResult.Success -> {
                        _state.value = state.value.copy(
                            isLoading = false
                        )
                        val data = result.data
                        if (data != null) {
                            val status = data.addStatus.status
                            val message = data.addStatus.message
                            // Only the exact string "YES" counts as success. Any other status
                            // shows the server's message as a snackbar, for example a rejection
                            // reason.
                            when (status) {
                                "YES" -> {
                                    _channel.send(
                                        ResultEvent.SubmitSuccess(
                                            message = UiText.DynamicText(message)
                                        )
                                    )
                                }

                                else -> {
                                    _channel.send(
                                        ResultEvent.ShowSnackbar(
                                            message = UiText.DynamicText(message)
                                        )
                                    )
                                }
                            }
                        } else {
                            // A success carrying no data still ends loading but reports an unknown
                            // error.
                            _channel.send(
                                ResultEvent.ShowSnackbar(
                                    message = UiText.UnknownError
                                )
                            )
                        }
                    }

                    is DataResult.AuthFailed -> {
                        _state.value = state.value.copy(
                            isLoading = false
                        )
                        // AuthFailed without its own message falls back to UnknownError, still
                        // signalled as SessionExpired.
                        val message = result.message ?: UiText.UnknownError
                        _channel.send(ResultEvent.SessionExpired(message))
                    }

                    is DataResult.Loading -> {
                        // Loading only raises the flag. Every other branch lowers it before
                        // sending its message.
                        _state.value = state.value.copy(
                            isLoading = true
                        )
                    }

                    else -> {
                        // Any remaining result type is treated as a failure and shown as a
                        // snackbar.
                        _state.value = state.value.copy(
                            isLoading = false
                        )
                        val message = result.message ?: UiText.UnknownError
                        _channel.send(ResultEvent.ShowSnackbar(message))
                    }
                }

            }.launchIn(viewModelScope)
        } else {
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }


}
