/*
 * Runs a form for joining an event as a distributor. Screen actions come in through onEvent and
 * update the Compose-observed state, while one-off outcomes go back to the screen through a
 * channel exposed as a flow. A LoadEvent has to come first: it parses the event JSON and prefills
 * the name, mobile number and email from the stored user. Submit needs that event in state. Submit
 * checks all five required fields together, and only if every check passes does it call the join
 * use case and turn each DataResult it emits into a loading flag or a ResultEvent.
 */
package my.com.mellevex.aboveconnect.feature.user.event.distributor.presentation

import android.text.TextUtils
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
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateEmailInput
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.event.distributor.domain.use_case.JoinAsDistributorUseCase

@HiltViewModel
class EventDistributorViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val validateStandardInput: ValidateStandardInput,
    private val validateEmailInput: ValidateEmailInput,
    private val joinAsDistributorUseCase: JoinAsDistributorUseCase
) : BaseViewModel() {

    private val _state = mutableStateOf(EventDistributorState())
    /**
     * Exposed as MutableState and backed by the same object, so callers can write to it as well as
     * read it.
     */
    val state: MutableState<EventDistributorState> get() = _state

    /**
     * Outcomes that are delivered once through the channel instead of being kept in state, so the
     * screen handles each one a single time.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText) : ResultEvent()
        data class SubmitSuccess(val message: UiText) : ResultEvent()
        data class InputError(val messages : List<UiText>) : ResultEvent()
        data class SessionExpired(val message: UiText) : ResultEvent()
    }

    /**
     * Default rendezvous channel: send suspends until the screen's collector takes the item, which
     * is why every send below runs inside a coroutine. receiveAsFlow hands each item to only one
     * collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    fun onEvent(event: EventDistributorEvent) {
        when (event) {
            is EventDistributorEvent.LoadEvent -> {
                val json = event.json
                val eventData = if (json != null) {
                    // The TypeToken gives Gson the target type. Malformed JSON makes Gson throw
                    // here, on the caller's thread, before any coroutine starts.
                    Gson().fromJson<Event>(json, object : TypeToken<Event>() {}.type)
                } else null

                viewModelScope.launch {
                    loadEvent(eventData)
                }
            }

            is EventDistributorEvent.SelectedReferral -> {
                // Keeps the chosen referral object and shows its full name in the text field, so
                // submit can send the object's userName instead of the displayed name.
                _state.value = _state.value.copy(selectedReferral =  event.referral, referralPerson = event.referral.userFullName, referralPersonError = UiText.Empty)
            }

            is EventDistributorEvent.EnteredReferral -> {
                _state.value =
                    _state.value.copy(referralPerson = event.value, referralPersonError = UiText.Empty)
            }

            is EventDistributorEvent.EnteredEmail -> {
                _state.value = _state.value.copy(email = event.value, emailError = UiText.Empty)
            }

            is EventDistributorEvent.EnteredFullName -> {
                _state.value = _state.value.copy(fullName = event.value, fullNameError = UiText.Empty)
            }

            is EventDistributorEvent.EnteredMobileNo -> {
                // Input with any non-digit is dropped and the old value stays; for example typing
                // "012a" leaves "012". An empty string counts as digits-only, so clearing the
                // field still works.
                if (TextUtils.isDigitsOnly(event.value)) {
                    _state.value =
                        _state.value.copy(mobileNo = event.value, mobileNoError = UiText.Empty)
                }
            }

            is EventDistributorEvent.EnteredOccupation -> {
                _state.value = _state.value.copy(occupation = event.value, occupationError = UiText.Empty)
            }

            is EventDistributorEvent.EnteredRemark -> {
                _state.value = _state.value.copy(remark = event.value, remarkError = UiText.Empty)
            }

            is EventDistributorEvent.Submit -> {
                // Validation also writes the per-field errors and sends them, so this branch needs
                // no else.
                if (validateFields()) {
                    submit()
                }
            }
        }
    }

    /**
     * A null stored user leaves the prefilled fields as empty strings. A null event changes
     * nothing in state and only sends a load-failure snackbar.
     */
    private suspend fun loadEvent(event: Event?) {
        val user = userUseCase.getUser()
        if (event != null) {
            _state.value =
                _state.value.copy(fullName = user?.name ?: "", mobileNo = user?.mobileNo ?: "", email = user?.email ?: "", event = event)
        } else {
            _channel.send(
                ResultEvent.ShowSnackbar(
                    message = UiText.StringResource(R.string.load_data_fail)
                )
            )
        }
    }

    /**
     * Runs every validator without stopping at the first failure, so one submit reports every bad
     * field. Remark is never validated.
     */
    private fun validateFields(): Boolean {
        val referralPersonResult = validateStandardInput(
            _state.value.referralPerson,
            UiText.StringResource(R.string.referral_person_empty)
        )
        val fullNameResult = validateStandardInput(
            _state.value.fullName ?: "",
            UiText.StringResource(R.string.full_name_empty)
        )
        val mobileNoResult = validateStandardInput(
            _state.value.mobileNo ?: "",
            UiText.StringResource(R.string.mobile_no_empty)
        )
        // A null email is validated as "", as with fullName.
        val emailResult = validateEmailInput(_state.value.email ?: "")
        val occupationResult = validateStandardInput(
            _state.value.occupation,
            UiText.StringResource(R.string.occupation_empty)
        )

        val hasError = listOf(
            referralPersonResult,
            fullNameResult,
            mobileNoResult,
            emailResult,
            occupationResult
        ).any { !it.valid }

        if (hasError) {
            // All five error fields are overwritten, including those of valid fields, which take
            // whatever message their result carries.
            _state.value = _state.value.copy(
                referralPersonError = referralPersonResult.errorMessage,
                fullNameError = fullNameResult.errorMessage,
                mobileNoError = mobileNoResult.errorMessage,
                emailError = emailResult.errorMessage,
                occupationError = occupationResult.errorMessage
            )

            // Keeps only real messages, so a missing name plus a bad email gives an InputError
            // with two entries. The check below skips sending when failures carry no message at
            // all.
            val errorMessages = arrayListOf(
                referralPersonResult.errorMessage,
                fullNameResult.errorMessage,
                mobileNoResult.errorMessage,
                emailResult.errorMessage,
                occupationResult.errorMessage
            ).filter { it != UiText.Empty }

            if (errorMessages.isNotEmpty()) {
                // validateFields is not suspending and send suspends, so the send is launched in
                // the ViewModel scope.
                viewModelScope.launch {
                    _channel.send(
                        ResultEvent.InputError(messages = errorMessages)
                    )
                }
            }
        }

        return !hasError
    }

    /**
     * Reads the stored user again instead of trusting the earlier prefill. A missing user or a
     * missing loaded event sends SessionExpired and makes no join call.
     */
    private fun submit() {
        val user = userUseCase.getUser()
        val event = _state.value.event
        if (user != null && event != null) {
            // The referral sent is the selected person's userName when one was picked, otherwise
            // the typed text. The flow is collected in viewModelScope, so each submit starts its
            // own collection, and the collection ends when the ViewModel is cleared.
            joinAsDistributorUseCase(
                user = user,
                eventId = event.id,
                referralUserName = _state.value.selectedReferral?.userName ?: _state.value.referralPerson,
                fullName = _state.value.fullName!!,
                mobileNo = _state.value.mobileNo!!,
                email = _state.value.email!!,
                occupation = _state.value.occupation,
                remark = _state.value.remark
            ).onEach { result ->
                when(result) {
                    is DataResult.Success -> {
                        // Every non-Loading result clears the isLoading flag that the Loading
                        // branch sets.
                        _state.value = _state.value.copy(isLoading = false)
                        val response = result.data
                        if (response != null) {
                            // Both outcomes show the server's own message; only the status decides
                            // between SubmitSuccess and a snackbar.
                            val status = response.joinStatus.status
                            val message = response.joinStatus.message
                            // The server reports a successful join with the status "YES"
                            if (status == "YES") {
                                _channel.send(
                                    ResultEvent.SubmitSuccess(message = UiText.DynamicText(message))
                                )
                            } else {
                                _channel.send(
                                    ResultEvent.ShowSnackbar(message = UiText.DynamicText(message))
                                )
                            }
                        } else {
                            // A success result without a body is reported as an unknown error.
                            _channel.send(
                                ResultEvent.ShowSnackbar(
                                    message = UiText.UnknownError
                                )
                            )
                        }
                    }
                    is DataResult.AuthFailed -> {
                        // Auth failures become SessionExpired so the screen can tell them apart
                        // from ordinary failures. A missing message falls back to the
                        // unknown-error text.
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(
                            ResultEvent.SessionExpired(
                                message = result.message ?: UiText.UnknownError
                            )
                        )
                    }
                    is DataResult.Failed -> {
                        _state.value = _state.value.copy(isLoading = false)
                        // Failed and Error are handled the same way: a snackbar with the result's
                        // message, or the unknown-error text if there is none.
                        _channel.send(
                            ResultEvent.ShowSnackbar(
                                message = result.message ?: UiText.UnknownError
                            )
                        )
                    }
                    is DataResult.Error -> {
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(
                            ResultEvent.ShowSnackbar(
                                message = result.message ?: UiText.UnknownError
                            )
                        )
                    }
                    is DataResult.Loading -> {
                        // Only this branch sets isLoading to true; every other branch resets it.
                        _state.value = _state.value.copy(isLoading = true)
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            // Sent from a new coroutine because submit is not suspending.
            viewModelScope.launch {
                _channel.send(
                    ResultEvent.SessionExpired(
                        message = UiText.SessionExpired
                    )
                )
            }
        }
    }
}
