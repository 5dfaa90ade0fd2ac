/*
 * Drives a reset-password screen: onEvent takes username edits and submits, validates the
 * username, and passes only valid input to the reset use case. That use case's result flow updates
 * a Compose state holding the text, its error and a loading flag, and emits one-shot events
 * through a channel. Collection of the result flow runs in viewModelScope, so it stops when the
 * ViewModel is cleared.
 */
package my.com.mellevex.aboveconnect.feature.auth.reset_password.presentation

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.auth.reset_password.domain.use_case.ResetPasswordUseCase

@HiltViewModel
class ResetPasswordViewModel @Inject constructor(
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val validateStandardInput: ValidateStandardInput,
) : BaseViewModel() {

    /**
     * Kept private and mutable here; the UI reads it only through the read-only State below.
     */
    private val _state = mutableStateOf(ResetPasswordState())
    val state: State<ResetPasswordState> = _state

    /**
     * A default Channel has no buffer, so send suspends until the UI collects; receiveAsFlow hands
     * each event to a single collector and never replays it.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    fun onEvent(event: ResetPasswordInputEvent) {
        when (event) {
            is ResetPasswordInputEvent.EnteredUsername -> {
                // Clearing the error on every edit removes a stale validation message as soon as
                // the user types.
                _state.value = _state.value.copy(
                    username = event.value,
                    usernameError = UiText.Empty
                )
            }
            is ResetPasswordInputEvent.Submit -> {
                submit()
            }
        }
    }

    private fun submit() {
        var usernameValidation = validateStandardInput(
            _state.value.username,
            UiText.StringResource(R.string.email_empty)
        )

        // Invalid input never reaches the use case, even without a non-empty message to report
        if (!usernameValidation.valid) {
            _state.value = _state.value.copy(
                usernameError = usernameValidation.errorMessage
            )

            // Empty messages are dropped, so a failed validation whose message is UiText.Empty
            // sends no InputError event and only updates the state.
            var inputErrors = arrayListOf(
                usernameValidation.errorMessage
            ).filter { it != UiText.Empty }

            if (inputErrors.isNotEmpty()) {
                // send can suspend, so it must run inside a coroutine.
                viewModelScope.launch {
                    _channel.send(
                        ResultEvent.InputError(
                            messages = inputErrors
                        )
                    )
                }
            }
            return
        }

        resetPasswordUseCase(
            username = _state.value.username
        ).onEach { result ->
            when (result) {
                is DataResult.Success -> {

                    // Every non-Loading branch turns isLoading off, undoing what the Loading
                    // branch turned on.
                    _state.value = _state.value.copy(
                        isLoading = false
                    )

                    // A Success without data still gives feedback through an UnknownError
                    // snackbar.
                    result.data?.let { data ->
                        val status = data.resetStatus.status
                        val message = data.resetStatus.message

                        // The server's message is shown whatever the status is.
                        _channel.send(ResultEvent.ShowSnackbar(UiText.DynamicText(message)))

                        // Only the exact status "YES" clears the field; any other status keeps the
                        // username so the user can edit it and resubmit.
                        if (status == "YES") {
                            _state.value = _state.value.copy(
                                username = ""
                            )
                        }

                    } ?: _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))

                }
                is DataResult.Error -> {
                    // The Error, Failed and AuthFailed branches behave the same way, falling back
                    // to UnknownError when the result has no message.
                    _state.value = _state.value.copy(
                        isLoading = false
                    )

                    _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                }
                is DataResult.Loading -> _state.value = _state.value.copy(
                    isLoading = true
                )
                is DataResult.Failed -> {
                    _state.value = _state.value.copy(
                        isLoading = false
                    )

                    _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                }
                is DataResult.AuthFailed -> {
                    _state.value = _state.value.copy(
                        isLoading = false
                    )

                    _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                }
            }
        }.launchIn(viewModelScope)

    }

    /**
     * These are the one-shot events the UI receives through channel.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText) : ResultEvent()
        data class InputError(
            val messages: List<UiText>
        ) : ResultEvent()
    }
}
