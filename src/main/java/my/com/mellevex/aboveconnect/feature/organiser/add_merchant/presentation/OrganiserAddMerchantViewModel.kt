/*
 * Drives a screen where an organiser adds a merchant, by username, to an event. UI actions enter
 * through onEvent, which either edits the Compose state in _state or starts coroutines. One-off
 * outcomes (input errors, snackbars, session expiry, success) leave through a Channel read as a
 * flow. The event must be loaded from JSON before submit can work, because submit needs its id.
 * Each submit is validated first, then the add-merchant use case's stream of DataResult values
 * sets isLoading and picks the final message.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_merchant.presentation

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
import my.com.mellevex.aboveconnect.feature.organiser.add_merchant.domain.use_case.OrganiserAddMerchantUseCase

class OrganiserAddMerchantViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val validateStandardInput: ValidateStandardInput,
    private val organiserAddMerchantUseCase: OrganiserAddMerchantUseCase
) : BaseViewModel() {
    private val _state = mutableStateOf(OrganiserAddMerchantState())
    /**
     * Exposed as MutableState and pointing at the same object as _state, so the screen reads the
     * same value the view model writes.
     */
    val state: MutableState<OrganiserAddMerchantState> = _state

    private val _channel = Channel<ResultEvent>()
    /**
     * Created with default capacity, so each send suspends until a collector takes it. Each event
     * goes to a single collector only.
     */
    val channel = _channel.receiveAsFlow()

    fun onEvent(event: OrganiserAddMerchantEvent) {
        when (event) {
            is OrganiserAddMerchantEvent.LoadEvent -> {
                // Parsing runs on the caller's thread before any coroutine starts. A null json
                // gives a null event, which loadEvent turns into a load_data_fail snackbar.
                val parsedEvent = if (event.json != null) {
                    val type = object : TypeToken<Event>() {}.type
                    Gson().fromJson(event.json, type) as Event?
                } else {
                    null
                }

                // Launched because loadEvent may suspend on the channel send.
                viewModelScope.launch { loadEvent(parsedEvent) }
            }
            is OrganiserAddMerchantEvent.EnteredUserName -> {
                // Typing clears any previous validation error at the same time the username is
                // stored.
                _state.value = _state.value.copy(
                    username = event.value, errorMessage = UiText.Empty
                )
            }
            is OrganiserAddMerchantEvent.Submit -> {
                // Submission is skipped entirely when validation fails; validateFields has already
                // reported the reason.
                if (validateFields()) {
                    submit()
                }
            }
            is OrganiserAddMerchantEvent.OnShowDialog -> {
                _state.value = _state.value.copy(showDialog = event.value)
            }
        }
    }

    /**
     * Stores a parsed event for later use by submit. A null event leaves state untouched and only
     * notifies the screen.
     */
    private suspend fun loadEvent(event: Event?) {
        if (event != null) {
            _state.value = _state.value.copy(event = event)
        } else {
            _channel.send(
                ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail))
            )
        }
    }

    /**
     * Returns false when the username fails ValidateStandardInput. It also writes that error into
     * state and sends InputError.
     */
    private fun validateFields(): Boolean {
        var valid = true

        val usernameResult = validateStandardInput(
            _state.value.username,
            UiText.StringResource(R.string.merchant_username_empty)
        )

        if (!usernameResult.valid) {
            valid = false
            _state.value = _state.value.copy(
                errorMessage = usernameResult.errorMessage
            )

            val errors = arrayListOf(
                usernameResult.errorMessage
            )

            // Dropping UiText.Empty entries means InputError is sent only when at least one real
            // message exists.
            val messages = errors.filter {
                it != UiText.Empty
            }

            if (messages.isNotEmpty()) {
                // validateFields is not suspending, so the send is launched and the method returns
                // without waiting for the screen to receive it.
                viewModelScope.launch {
                    _channel.send(
                        ResultEvent.InputError(
                            messages = messages
                        )
                    )
                }
            }
        }

        return valid
    }

    /**
     * A missing user or missing loaded event is reported as session expiry. Otherwise the use
     * case's flow is collected in viewModelScope, and each call starts its own collection.
     */
    private fun submit() {
        val user = userUseCase.getUser()
        val event = _state.value.event
        if (user == null || event == null) {
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        } else {
            organiserAddMerchantUseCase(user, event.id, _state.value.username)
                .onEach { result ->
                    when (result) {
                        is DataResult.Success -> {
                            // Every terminal branch resets isLoading, undoing the true set by the
                            // Loading branch.
                            _state.value = _state.value.copy(isLoading = false)
                            val response = result.data
                            if (response != null) {
                                val status = response.addStatus.status
                                val message = response.addStatus.message

                                // Only an exact "YES" counts as success. For example, "yes" or
                                // "NO" both fall through and show the server's message as a
                                // snackbar instead.
                                if (status == "YES") {
                                    _channel.send(
                                        ResultEvent.SubmitSuccess(
                                            UiText.DynamicText(message)
                                        )
                                    )
                                } else {
                                    _channel.send(
                                        ResultEvent.ShowSnackbar(
                                            UiText.DynamicText(message)
                                        )
                                    )
                                }
                            } else {
                                // A Success with no data has no message to show, so a generic
                                // unknown error is used.
                                _channel.send(
                                    ResultEvent.ShowSnackbar(UiText.UnknownError)
                                )
                            }
                        }
                        is DataResult.Failed -> {
                            _state.value = _state.value.copy(isLoading = false)
                            _channel.send(
                                ResultEvent.ShowSnackbar(
                                    result.message ?: UiText.UnknownError
                                )
                            )
                        }
                        is DataResult.AuthFailed -> {
                            // An authentication failure routes to SessionExpired rather than a
                            // snackbar, with UnknownError when the result carries no message.
                            _state.value = _state.value.copy(isLoading = false)
                            _channel.send(
                                ResultEvent.SessionExpired(
                                    result.message ?: UiText.UnknownError
                                )
                            )
                        }
                        is DataResult.Error -> {
                            _state.value = _state.value.copy(isLoading = false)
                            _channel.send(
                                ResultEvent.ShowSnackbar(
                                    result.message ?: UiText.UnknownError
                                )
                            )
                        }
                        is DataResult.Loading -> {
                            // Stays true until the flow emits one of the terminal results above.
                            _state.value = _state.value.copy(isLoading = true)
                        }
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * One-shot outcomes sent through the channel. The screen handles each once, unlike the
     * persistent fields in state.
     */
    sealed class ResultEvent {
        data class InputError(val messages: List<UiText>) : ResultEvent()

        data class SessionExpired(val message: UiText) : ResultEvent()

        data class SubmitSuccess(val message: UiText) : ResultEvent()

        data class ShowSnackbar(val message: UiText) : ResultEvent()
    }
}
