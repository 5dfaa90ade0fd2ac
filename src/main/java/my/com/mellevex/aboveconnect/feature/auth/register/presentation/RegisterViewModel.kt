/*
 * Runs a two-stage registration form and keeps the whole form in one Compose-observed
 * RegisterState. The screen sends RegisterInputEvent values to onEvent, and each one updates a
 * single field or moves between stages. Before NextStage or Submit take effect, validateFields
 * checks the fields of the current stage only. Submit then collects the flow returned by
 * RegisterUseCase and turns its emissions into a loading flag, the SUCCESS stage or a failure
 * event. One-off messages such as validation errors and failed submits go through a channel rather
 * than through the state, so each message is delivered once.
 */
package my.com.mellevex.aboveconnect.feature.auth.register.presentation

import android.text.TextUtils
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateEmailInput
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.auth.register.domain.use_case.RegisterUseCase
import my.com.mellevex.aboveconnect.feature.auth.register.domain.use_case.ValidatePasswordMatch
import my.com.mellevex.aboveconnect.feature.auth.register.presentation.screens.RegisterStage
import javax.inject.Inject

@HiltViewModel
class RegisterViewModel @Inject constructor(
    private val validateStandardInput: ValidateStandardInput,
    private val validatePasswordMatch: ValidatePasswordMatch,
    private val validateEmailInput: ValidateEmailInput,
    private val registerUseCase: RegisterUseCase,
) : BaseViewModel() {

    /**
     * The state is never changed in place: every write replaces it with a copy, so Compose sees a
     * new value and recomposes.
     */
    private val _state = mutableStateOf(RegisterState())
    val state: State<RegisterState> = _state

    // Events
    sealed class ResultEvent {
        data class InputError(val messages: List<UiText>) : ResultEvent()
        data class SubmitFailed(val message: UiText) : ResultEvent()
    }

    /**
     * A Channel built with no arguments is a rendezvous channel, so send suspends until a
     * collector takes the event. receiveAsFlow hands each event to just one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()


    /**
     * Each field edit stores the new value and clears that field's error, so a message disappears
     * as soon as the user types in that field again.
     */
    fun onEvent(event: RegisterInputEvent) {
        when (event) {
            is RegisterInputEvent.EnteredName -> {
                _state.value = _state.value.copy(
                    name = event.value,
                    nameError = UiText.Empty
                )
            }

            is RegisterInputEvent.EnteredMobileNo -> {
                // Input with any non-digit is dropped and the previous value is kept. For example,
                // typing "012a" after "012" leaves "012".
                if (TextUtils.isDigitsOnly(event.value)) {
                    _state.value = _state.value.copy(
                        mobileNo = event.value,
                        mobileNoError = UiText.Empty
                    )
                }
            }

            is RegisterInputEvent.EnteredDateOfBirth -> {
                _state.value = _state.value.copy(
                    dateOfBirth = event.value,
                    dateOfBirthError = UiText.Empty
                )
            }

            is RegisterInputEvent.EnteredGender -> {
                _state.value = _state.value.copy(
                    gender = event.value,
                    genderError = UiText.Empty
                )
            }

            is RegisterInputEvent.EnteredNationality -> {
                _state.value = _state.value.copy(
                    nationality = event.value,
                    nationalityError = UiText.Empty
                )
            }

            is RegisterInputEvent.EnteredEmail -> {
                _state.value = _state.value.copy(
                    email = event.value,
                    emailError = UiText.Empty
                )
            }

            is RegisterInputEvent.EnteredPassword -> {
                _state.value = _state.value.copy(
                    password = event.value,
                    passwordError = UiText.Empty
                )
            }

            is RegisterInputEvent.EnteredRepeatPassword -> {
                _state.value = _state.value.copy(
                    repeatPassword = event.value,
                    repeatPasswordError = UiText.Empty
                )
            }

            is RegisterInputEvent.NextStage -> {
                // This validates whatever stage is current and moves to ACCOUNT_INFO only when no
                // error is found. On failure, validateFields has already written the field errors
                // and queued an InputError event.
                if (validateFields()) {
                    _state.value = _state.value.copy(registerStage = RegisterStage.ACCOUNT_INFO)
                }
            }

            is RegisterInputEvent.BackStage -> {
                // Going back wipes email, both passwords and their errors, so they must be typed
                // again after returning to the account stage.
                _state.value = _state.value.copy(
                    registerStage = RegisterStage.USER_INFO,
                    email = "",
                    password = "",
                    repeatPassword = "",
                    emailError = UiText.Empty,
                    passwordError = UiText.Empty,
                    repeatPasswordError = UiText.Empty
                )
            }

            is RegisterInputEvent.Submit -> {
                // Submit validates only the fields of the current stage, which are the account
                // fields when the stage is ACCOUNT_INFO.
                if (validateFields()) {
                    submit()
                }
            }
        }
    }

    /**
     * Returns true when the current stage has no errors. Any stage other than USER_INFO or
     * ACCOUNT_INFO, such as SUCCESS, passes with no checks.
     */
    private fun validateFields(): Boolean {
        var hasError = false
        when (_state.value.registerStage) {
            RegisterStage.USER_INFO -> {
                val nameResult = validateStandardInput(
                    input = _state.value.name,
                    errorMessage = UiText.StringResource(R.string.name_empty)
                )
                val mobileNoResult = validateStandardInput(
                    input = _state.value.mobileNo,
                    errorMessage = UiText.StringResource(R.string.mobile_no_empty)
                )
                val dobResult = validateStandardInput(
                    input = _state.value.dateOfBirth,
                    errorMessage = UiText.StringResource(R.string.date_of_birth_empty)
                )
                val genderResult = validateStandardInput(
                    input = _state.value.gender,
                    errorMessage = UiText.StringResource(R.string.gender_empty)
                )
                val nationalityResult = validateStandardInput(
                    input = _state.value.nationality,
                    errorMessage = UiText.StringResource(R.string.nationality_empty)
                )

                // All five results are computed before this check, so a single copy can set every
                // field's error at once, not just the first one that failed.
                hasError = listOf(
                    nameResult,
                    mobileNoResult,
                    dobResult,
                    genderResult,
                    nationalityResult
                ).any { !it.valid }

                if (hasError) {
                    _state.value = _state.value.copy(
                        nameError = nameResult.errorMessage,
                        mobileNoError = mobileNoResult.errorMessage,
                        dateOfBirthError = dobResult.errorMessage,
                        genderError = genderResult.errorMessage,
                        nationalityError = nationalityResult.errorMessage
                    )
                    // Empty messages are filtered out, so the event lists only the failing fields.
                    // They appear in form order: name, mobile, date of birth, gender, nationality.
                    val errorList = arrayListOf(
                        nameResult.errorMessage,
                        mobileNoResult.errorMessage,
                        dobResult.errorMessage,
                        genderResult.errorMessage,
                        nationalityResult.errorMessage
                    ).filter { it != UiText.Empty }

                    // This is launched in a coroutine because send on the rendezvous channel
                    // suspends until the screen collects the event.
                    viewModelScope.launch {
                        _channel.send(ResultEvent.InputError(errorList))
                    }
                }
            }

            RegisterStage.ACCOUNT_INFO -> {
                val emailResult = validateEmailInput(
                    input = _state.value.email
                )
                val passResult = validateStandardInput(
                    input = _state.value.password,
                    errorMessage = UiText.StringResource(R.string.password_empty)
                )
                val repeatPassResult = validateStandardInput(
                    input = _state.value.repeatPassword,
                    errorMessage = UiText.StringResource(R.string.repeat_password_empty)
                )
                val passMatchResult = validatePasswordMatch(
                    password = _state.value.password,
                    confirmPassword = _state.value.repeatPassword
                )

                hasError = listOf(emailResult, passResult, repeatPassResult, passMatchResult)
                    .any { !it.valid }

                if (hasError) {
                    // A password-mismatch message takes priority on both password fields over
                    // their own empty-field messages. For example, password "abc" with repeat
                    // "abd" shows the mismatch text under both fields.
                    _state.value = _state.value.copy(
                        emailError = emailResult.errorMessage,
                        passwordError =
                        if (passMatchResult.errorMessage == UiText.Empty) passResult.errorMessage
                        else passMatchResult.errorMessage,
                        repeatPasswordError =
                        if (passMatchResult.errorMessage == UiText.Empty) repeatPassResult.errorMessage
                        else passMatchResult.errorMessage,
                    )
                    val errorList = arrayListOf(
                        emailResult.errorMessage,
                        passResult.errorMessage,
                        repeatPassResult.errorMessage,
                        passMatchResult.errorMessage,
                    ).filter { it != UiText.Empty }

                    // The event is sent only when at least one message is left after filtering, so
                    // an empty InputError is never emitted.
                    if (errorList.isNotEmpty()) {
                        viewModelScope.launch {
                            _channel.send(ResultEvent.InputError(errorList))
                        }
                    }
                }
            }

            else -> {}
        }
        // A stage that found no errors leaves hasError false, so the method returns true.
        return !hasError
    }

    private fun submit() {
        // The account-field errors are cleared before the request, so stale messages are not shown
        // while loading.
        _state.value = _state.value.copy(
            emailError = UiText.Empty,
            passwordError = UiText.Empty,
            repeatPasswordError = UiText.Empty,
        )
        // The use case returns a flow that is collected in viewModelScope. Every emission is
        // handled in order by the when below, and collection stops when the ViewModel is cleared.
        registerUseCase(
            name = _state.value.name,
            mobileNo = _state.value.mobileNo,
            dateOfBirth = _state.value.dateOfBirth,
            gender = _state.value.gender,
            nationality = _state.value.nationality,
            email = _state.value.email,
            password = _state.value.password,
            repeatPassword = _state.value.repeatPassword,
        ).onEach { result ->
            when (result) {
                is DataResult.Loading -> {
                    _state.value = _state.value.copy(isLoading = true)
                }
                is DataResult.Success -> {
                    _state.value = _state.value.copy(
                        isLoading = false,

                        )
                    // A non-null payload whose signupStatus.status equals "YES" moves the form to
                    // SUCCESS. Any other status shows the message that came with it, and a null
                    // payload reports UnknownError.
                    result.data?.let {
                        val signupStatus = it.signupStatus.status
                        val signupMessage = it.signupStatus.message
                        if (signupStatus == "YES") {
                            _state.value = _state.value.copy(registerStage = RegisterStage.SUCCESS)
                        } else {
                            // This send suspends flow collection until the screen takes the event,
                            // because the channel is a rendezvous channel.
                            _channel.send(ResultEvent.SubmitFailed(UiText.DynamicText(signupMessage)))
                        }
                    } ?: run {
                        _channel.send(ResultEvent.SubmitFailed(UiText.UnknownError))
                    }
                }
                is DataResult.AuthFailed,
                is DataResult.Error,
                is DataResult.Failed -> {
                    // All three failure results stop loading the same way, so the form can be
                    // submitted again.
                    _state.value = _state.value.copy(
                        isLoading = false,
                    )
                    // The result's own message is used when it has one, otherwise UnknownError.
                    _channel.send(ResultEvent.SubmitFailed(result.message ?: UiText.UnknownError))
                }
            }
        }.launchIn(viewModelScope)
    }
}
