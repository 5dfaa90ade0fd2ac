/*
 * Runs the password-change form on the account settings screen. Typing into a field stores the
 * value and clears that field's error. On submit, all fields are validated before the reset use
 * case is called. The reset flow's results set the loading flag and the form fields, while one-off
 * outcomes (input errors, snackbar messages, session expiry) reach the UI through a channel read
 * as a flow. Submit reads the passwords already held in state, so the entry events must come
 * before it.
 */
package my.com.mellevex.aboveconnect.feature.user.account_info.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.auth.register.domain.use_case.ValidatePasswordMatch
import my.com.mellevex.aboveconnect.feature.user.account_info.domain.use_case.ResetAccountInfoUseCase

@HiltViewModel
class AccountSettingViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val validateStandardInput: ValidateStandardInput,
    private val validatePasswordMatch: ValidatePasswordMatch,
    private val resetAccountInfoUseCase: ResetAccountInfoUseCase
) : BaseViewModel() {

    private val _state = mutableStateOf(AccountSettingState())
    /**
     * Exposes the same state object that this class writes to.
     */
    val state: MutableState<AccountSettingState> = _state

    sealed class ResultEvent {
        data class InputError(val messages: List<UiText>) : ResultEvent()
        data class ShowSnackbar(val message: UiText) : ResultEvent()
        data class SessionExpired(val message: UiText) : ResultEvent()
    }

    /**
     * With the default rendezvous capacity, each send suspends until a collector takes the event.
     * receiveAsFlow hands each event to only one collector and does not replay it.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    fun onEvent(event: AccountSettingEvent) {
        when (event) {
            is AccountSettingEvent.EnteredOldPassword -> {
                // Typing into a field clears its error, so a stale message disappears once the
                // user edits that field.
                _state.value = state.value.copy(
                    oldPassword = event.value,
                    oldPasswordError = UiText.Empty
                )
            }
            is AccountSettingEvent.EnteredPassword -> {
                _state.value = state.value.copy(
                    password = event.value,
                    passwordError = UiText.Empty
                )
            }
            is AccountSettingEvent.EnteredRepeatPassword -> {
                _state.value = state.value.copy(
                    passwordRepeat = event.value,
                    passwordRepeatError = UiText.Empty
                )
            }

            is AccountSettingEvent.Submit -> {
                // validateFields also writes field errors and sends an InputError event, so a
                // failed submit still updates the UI.
                if (validateFields()) {
                    submit()
                }
            }
        }
    }

    private fun submit() {
        // With no stored user, no request is made. The session-expired event is sent from a
        // coroutine because send suspends.
        val user =userUseCase.getUser()
        if (user == null) {
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
            return
        }
        resetAccountInfoUseCase(
            user,
            state.value.oldPassword,
            state.value.password,
            state.value.passwordRepeat
        ).onEach { result ->
            _state.value = state.value.copy(
                isLoading = false
            )
            // Every emission first sets isLoading to false, and only Loading sets it back to true.
            // For example, a Loading then Success sequence shows the spinner and then hides it.
            when(result) {
                is DataResult.Success -> {
                    val data = result.data
                    if (data?.resetStatus != null) {
                        val resetStatus = data.resetStatus
                        // Only the status "YES" clears the three password fields. Any other status
                        // keeps the user's input but still shows the server's message.
                        if (resetStatus.status == "YES") {
                            // Clear the password fields after a successful reset
                            _state.value = state.value.copy(
                                oldPassword = "",
                                password = "",
                                passwordRepeat = ""
                            )
                            _channel.send(ResultEvent.ShowSnackbar(UiText.DynamicText(resetStatus.message)))
                        } else {
                            _channel.send(ResultEvent.ShowSnackbar(UiText.DynamicText(resetStatus.message)))
                        }
                    } else {
                        // A Success whose data or resetStatus is null is reported as an unknown
                        // error.
                        _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                    }
                }
                is DataResult.Failed -> {
                    _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                }
                is DataResult.Loading -> {
                    _state.value = state.value.copy(
                        isLoading = true
                    )
                }
                is DataResult.AuthFailed -> {
                    // An authentication failure is sent as a session-expired event rather than a
                    // snackbar, so the UI can handle it separately.
                    _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                }
                is DataResult.Error -> {
                    _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun validateFields(): Boolean {
        val oldPasswordResult = validateStandardInput(
            state.value.oldPassword,
            UiText.StringResource(R.string.old_password_empty)
        )
        val passwordResult = validateStandardInput(
            state.value.password,
            UiText.StringResource(R.string.password_empty)
        )
        val repeatPasswordResult = validateStandardInput(
            state.value.passwordRepeat,
            UiText.StringResource(R.string.repeat_password_empty)
        )
        val matchPasswordResult = validatePasswordMatch(
            state.value.password,
            state.value.passwordRepeat
        )

        // All four checks run before this step, so every field's error can be shown at once
        // instead of stopping at the first failure.
        val hasError = listOf(
            oldPasswordResult,
            passwordResult,
            repeatPasswordResult,
            matchPasswordResult
        ).any { !it.valid }

        if (hasError) {
            // A non-empty mismatch message overrides the empty-field message on both new-password
            // fields. For example, with password "abc" and repeat "abd", both fields show the
            // mismatch text, while an empty old password shows its own message.
            _state.value = state.value.copy(
                oldPasswordError = oldPasswordResult.errorMessage,
                passwordError = matchPasswordResult.errorMessage.takeIf { matchPasswordResult.errorMessage != UiText.Empty } ?: passwordResult.errorMessage,
                passwordRepeatError = matchPasswordResult.errorMessage.takeIf { matchPasswordResult.errorMessage != UiText.Empty } ?: repeatPasswordResult.errorMessage
            )
            // The messages are kept in order (old, new, repeat, match) with empty entries dropped,
            // so the event lists only real problems.
            val errorMessages = listOf(
                oldPasswordResult.errorMessage,
                passwordResult.errorMessage,
                repeatPasswordResult.errorMessage,
                matchPasswordResult.errorMessage
            ).filter { it != UiText.Empty }

            // If a check fails but returns an empty message, the list is empty and no event is
            // sent.
            if (errorMessages.isNotEmpty()) {
                viewModelScope.launch {
                    _channel.send(ResultEvent.InputError(errorMessages))
                }
            }
        }
        // Returns true only when all four checks are valid.
        return !hasError
    }
}
