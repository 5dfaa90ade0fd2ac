/*
 * Loads the signed-in user's profile into an editable form, keeps the edits in Compose state,
 * checks them and saves them. When the ViewModel is created it asks for the cached user and
 * collects a DataResult flow, which sets the loading flag and fills the fields. onEvent changes
 * one field at a time; Submit runs validation and then an update flow that reports back the same
 * way. Both flows and validation share the single state snapshot and send one-off outcomes through
 * a channel that the screen collects.
 */
package my.com.mellevex.aboveconnect.feature.user.user_info.presentation

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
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
import my.com.mellevex.aboveconnect.feature.user.user_info.domain.use_case.RetrieveUserInfoFormUseCase
import my.com.mellevex.aboveconnect.feature.user.user_info.domain.use_case.UpdateUserInfoUseCase

class UserSettingViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val validateStandardInput: ValidateStandardInput,
    private val retrieveUserInfoFormUseCase: RetrieveUserInfoFormUseCase,
    private val updateUserInfoUseCase: UpdateUserInfoUseCase
) : BaseViewModel() {
    /**
     * The state is one immutable snapshot, and every change assigns a copy, so Compose sees a new
     * value each time.
     */
    private val _state = mutableStateOf(UserSettingState())
    val state: MutableState<UserSettingState> = _state
    /**
     * One-off outcomes that the screen acts on once, such as showing a message or leaving the
     * screen, and that are never kept in state.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText) : ResultEvent()
        /**
         * Holds only the messages that are not Empty, in field order.
         */
        data class InputError(val messages: List<UiText>) : ResultEvent()
        data class SubmitSuccess(val message: UiText) : ResultEvent()
        data class SessionExpired(val message: UiText): ResultEvent()
    }
    /**
     * A channel made with the default constructor is a rendezvous, so send suspends until a
     * collector takes the event, and receiveAsFlow gives each event to only one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    /**
     * Loading starts once per ViewModel instance, before the screen sends any event.
     */
    init {
        retrieveData()

    }

    /**
     * Each Entered event replaces one field and clears that field's error, so an old message goes
     * away as soon as the user edits the field.
     */
    fun onEvent(event: UserSettingEvent) {
        when(event) {
            is UserSettingEvent.EnteredName -> {
                _state.value = state.value.copy(
                    name = event.value,
                    nameError = UiText.Empty
                )
            }

            is UserSettingEvent.EnteredMobileNo -> {
                // Input that contains any non-digit is dropped and the previous value stays, so
                // "012a" is ignored. An empty string counts as digits only, so the field can still
                // be cleared.
                if(TextUtils.isDigitsOnly(event.value)) {
                    _state.value = state.value.copy(
                        mobileNo = event.value,
                        mobileNoError = UiText.Empty
                    )
                }
            }

            is UserSettingEvent.EnteredDateOfBirth -> {
                _state.value = state.value.copy(
                    dateOfBirth = event.value,
                    dateOfBirthError = UiText.Empty
                )
            }

            is UserSettingEvent.EnteredGender -> {
                _state.value = state.value.copy(
                    gender = event.value,
                    genderError = UiText.Empty
                )
            }

            is UserSettingEvent.EnteredNationality -> {
                _state.value = state.value.copy(
                    nationality = event.value,
                    nationalityError = UiText.Empty
                )
            }

            is UserSettingEvent.Submit -> {
                // The network update runs only when all five fields pass.
                if (validateFields())
                    submit()
            }

        }
    }

    /**
     * Every field is validated before the results are combined, so all errors appear at once
     * instead of stopping at the first failure.
     */
    private fun validateFields(): Boolean {
        // A field never loaded or entered is validated as "".
        val nameValidationResult = validateStandardInput(
            state.value.name ?: "",
            UiText.StringResource(R.string.name_empty)
        )
        val mobileNoValidationResult = validateStandardInput(
            state.value.mobileNo ?: "",
            UiText.StringResource(R.string.mobile_no_empty)
        )

        val dateOfBirthValidationResult = validateStandardInput(
            state.value.dateOfBirth ?: "",
            UiText.StringResource(R.string.date_of_birth_empty)
        )

        val genderValidationResult = validateStandardInput(
            state.value.gender ?: "",
            UiText.StringResource(R.string.gender_empty)
        )
        val nationalityValidationResult = validateStandardInput(
            state.value.nationality ?: "",
            UiText.StringResource(R.string.nationality_empty)
        )


        // If any one of the five results is invalid, the whole form fails.
        val hasError = listOf(
            nameValidationResult,
            mobileNoValidationResult,
            dateOfBirthValidationResult,
            genderValidationResult,
            nationalityValidationResult
        ).any{
            !it.valid
        }

        if(hasError) {
            // Writes the errorMessage of all five results into state, including the results that
            // passed.
            _state.value = state.value.copy(
                nameError = nameValidationResult.errorMessage,
                mobileNoError = mobileNoValidationResult.errorMessage,
                dateOfBirthError = dateOfBirthValidationResult.errorMessage,
                genderError = genderValidationResult.errorMessage,
                nationalityError = nationalityValidationResult.errorMessage
            )
            // Only the name, mobile number and date of birth messages go into the event list.
            // Gender and nationality errors show only through state.
            val errorList = arrayListOf(
                nameValidationResult.errorMessage,
                mobileNoValidationResult.errorMessage,
                dateOfBirthValidationResult.errorMessage,
            ).filter {
                it != UiText.Empty
            }
            // When only gender or nationality fail, no event is sent, but the method still returns
            // false.
            if (errorList.isNotEmpty()) {
                // send can suspend, so it runs in a coroutine tied to the ViewModel's lifetime.
                viewModelScope.launch {
                    _channel.send(
                        ResultEvent.InputError(errorList)
                    )
                }
            }
        }

        return !hasError
    }

    /**
     * With no cached user, nothing is fetched and the screen is told the session has expired.
     */
    private fun retrieveData() {
        val user = userUseCase.getUser()
        if (user != null) {
            retrieveUserInfoFormUseCase(
                user = user
            ).onEach { result ->
                when(result) {
                    is DataResult.Success -> {
                        // Loading is cleared before the data is checked, so the flag also goes off
                        // when the data is null.
                        _state.value = state.value.copy(
                            isLoading = false
                        )

                        // A Success with no data is reported as an unknown error and leaves the
                        // fields as they were.
                        result.data?.let { data ->
                            val userInfo = data.userInfo

                            // Server values overwrite the five fields, and any existing field
                            // errors are kept.
                            _state.value = _state.value.copy(
                                name = userInfo.name,
                                mobileNo = userInfo.mobileNo,
                                dateOfBirth = userInfo.dateOfBirth,
                                gender = userInfo.gender,
                                nationality = userInfo.nationality
                            )
                        } ?: _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                    }

                    is DataResult.AuthFailed -> {
                        _state.value = state.value.copy(
                            isLoading = false
                        )
                        // Falls back to a generic error text when the failure carries no message.
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }

                    is DataResult.Loading -> {
                        _state.value = state.value.copy(
                            isLoading = true
                        )
                    }

                    else -> {
                        // Every other DataResult case, meaning any that is not Success, AuthFailed
                        // or Loading, ends loading and shows its message, or the unknown error if
                        // it has none.
                        _state.value = state.value.copy(
                            isLoading = false
                        )
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            viewModelScope.launch {
                _channel.send(
                    ResultEvent.SessionExpired(UiText.SessionExpired)
                )
            }
        }
    }

    /**
     * Sends a copy of the cached user with the five edited fields replaced. The onEach lambda
     * suspends, so send is called directly inside it.
     */
    private fun submit() {
        val user = userUseCase.getUser()
        if (user != null) {
            updateUserInfoUseCase(
                user = user.copy(
                    name = state.value.name!!,
                    mobileNo = state.value.mobileNo!!,
                    dateOfBirth = state.value.dateOfBirth!!,
                    gender = state.value.gender!!,
                    nationality = state.value.nationality!!
                    ),
            ).onEach { result ->
                when(result) {
                    is DataResult.Success -> {
                        _state.value = state.value.copy(
                            isLoading = false
                        )

                        // Success needs both data and saveStatus, and a missing one gives an
                        // unknown-error snackbar. A status equal to "YES" gives SubmitSuccess with
                        // the server's message. Any other status, such as "NO", shows that message
                        // as a snackbar.
                        result.data?.let { data ->
                            data.saveStatus?.let { saveStatus ->
                                if (saveStatus.status == "YES") {
                                    _channel.send(
                                        ResultEvent.SubmitSuccess(
                                            UiText.DynamicText(saveStatus.message)
                                        )
                                    )
                                } else {
                                    _channel.send(
                                        ResultEvent.ShowSnackbar(
                                            UiText.DynamicText(saveStatus.message)
                                        )
                                    )
                                }
                            } ?: _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        } ?: _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                    }

                    is DataResult.AuthFailed -> {
                        _state.value = state.value.copy(
                            isLoading = false
                        )
                        // An expired session while saving is passed to the screen the same way as
                        // during loading.
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }

                    is DataResult.Loading -> {
                        _state.value = state.value.copy(
                            isLoading = true
                        )
                    }

                    else -> {
                        // As in loading, any other result ends the spinner and shows the result's
                        // message.
                        _state.value = state.value.copy(
                            isLoading = false
                        )
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            // Without a cached user nothing is saved, and SessionExpired goes out from a new
            // coroutine because send suspends.
            viewModelScope.launch {
                _channel.send(
                    ResultEvent.SessionExpired(UiText.SessionExpired)
                )
            }
        }
    }
}
