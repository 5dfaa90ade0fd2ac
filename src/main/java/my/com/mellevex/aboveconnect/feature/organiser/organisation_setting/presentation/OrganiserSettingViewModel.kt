/*
 * Backs the organiser settings screen: it loads an event's organiser details into Compose state,
 * lets the user edit them, validates them and submits the changed event. A LoadEvent carrying
 * event JSON must come first, because retrieveData stores the event that submit later copies and
 * sends. Edits go only into the state, while every outcome the screen reacts to once (errors,
 * session expiry, success) is sent through a single channel. Both the load and the update use
 * cases return flows of DataResult, and each flow result is mapped to a loading flag and a
 * ResultEvent in the same way.
 */
package my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.presentation

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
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
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateEmailInput
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.domain.use_case.RetrieveOrganiserInfoFormUseCase
import my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.domain.use_case.UpdateOrganiserInfoUseCase

@HiltViewModel
class OrganiserSettingViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val validateStandardInput: ValidateStandardInput,
    private val validateEmailInput: ValidateEmailInput,
    private val retrieveOrganiserInfoFormUseCase: RetrieveOrganiserInfoFormUseCase,
    private val updateOrganiserInfoUseCase: UpdateOrganiserInfoUseCase
) : BaseViewModel() {

    /**
     * Holds the form fields, their error texts, the loading flag and the loaded event; each change
     * replaces the whole value with a copy.
     */
    private val _state = mutableStateOf(OrganiserSettingState())
    /**
     * Exposes the same state object as _state, so the screen reads exactly what this class writes.
     */
    val state: MutableState<OrganiserSettingState> = _state

    /**
     * An unbuffered channel, so each send suspends until the screen collects it, and receiveAsFlow
     * hands each event to one collector only.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    /**
     * Single entry point for screen actions; the field events only change state, while LoadEvent
     * and Submit start network work.
     */
    fun onEvent(event: OrganiserSettingEvent) {
        when (event) {
            is OrganiserSettingEvent.LoadEvent -> {
                // A null JSON string gives a null event, which loadEvent reports as a load failure
                // instead of fetching.
                val parsedEvent = event.json?.let {
                    Gson().fromJson<Event>(
                        it,
                        object : TypeToken<Event>() {}.type
                    )
                }

                // loadEvent is a suspend function because it may send to the channel, so it needs
                // a coroutine here.
                viewModelScope.launch {
                    loadEvent(parsedEvent)
                }
            }

            is OrganiserSettingEvent.EnteredOrganisationName -> {
                // Typing into a field clears only that field's error, so the message stays hidden
                // until the next submit validates again.
                _state.value = state.value.copy(
                    organisationName = event.value,
                    organisationNameError = UiText.Empty
                )
            }

            is OrganiserSettingEvent.EnteredAddress -> {
                _state.value = state.value.copy(
                    address = event.value,
                    addressError = UiText.Empty
                )
            }

            is OrganiserSettingEvent.EnteredContactPerson -> {
                _state.value = state.value.copy(
                    contactPerson = event.value,
                    contactPersonError = UiText.Empty
                )
            }

            is OrganiserSettingEvent.EnteredOrganisationEmail -> {
                _state.value = state.value.copy(
                    organisationEmail = event.value,
                    organisationEmailError = UiText.Empty
                )
            }

            is OrganiserSettingEvent.EnteredOrganisationPhoneNo -> {
                // Non-digit input is ignored
                if (TextUtils.isDigitsOnly(event.value)) {
                    // TextUtils.isDigitsOnly returns true for empty text, so clearing the field is
                    // still accepted.
                    _state.value = state.value.copy(
                        organisationPhoneNo = event.value,
                        organisationPhoneNoError = UiText.Empty
                    )
                }
            }

            is OrganiserSettingEvent.Submit -> {
                // Nothing is sent when any field fails validation; validateFields has already
                // shown the errors.
                if (validateFields()) {
                    submit()
                }
            }
        }
    }

    /**
     * Sends a load-failure snackbar when the event could not be parsed; otherwise it hands the
     * event to retrieveData.
     */
    private suspend fun loadEvent(event: Event?) {
        event?.let {
            retrieveData(it)
        } ?: run {
            _channel.send(
                ResultEvent.ShowSnackbar(
                    UiText.StringResource(R.string.load_data_fail)
                )
            )
        }
    }

    /**
     * Returns true only when all five fields pass. The !! calls require every field to be non-null
     * by the time Submit arrives.
     */
    private fun validateFields(): Boolean {
        val organisationNameResult = validateStandardInput(
            state.value.organisationName!!,
            UiText.StringResource(R.string.organisation_name_empty)
        )

        val addressResult = validateStandardInput(
            state.value.address!!,
            UiText.StringResource(R.string.address_empty)
        )

        val contactPersonResult = validateStandardInput(
            state.value.contactPerson!!,
            UiText.StringResource(R.string.contact_person_empty)
        )

        val organisationEmailResult = validateEmailInput(
            state.value.organisationEmail!!,
            UiText.StringResource(R.string.organisation_email_empty)
        )

        val organisationPhoneNoResult = validateStandardInput(
            state.value.organisationPhoneNo!!,
            UiText.StringResource(R.string.organisation_phone_no_empty)
        )

        // All five validators run before this check, so every bad field is flagged at once. For
        // example, an empty name and a bad email give two field errors and two messages.
        val hasError = listOf(
            organisationNameResult,
            addressResult,
            contactPersonResult,
            organisationEmailResult,
            organisationPhoneNoResult
        ).any { !it.valid }

        if (hasError) {
            // Writes every field's error, including empty ones for valid fields, so no stale error
            // is left after a partial fix.
            _state.value = state.value.copy(
                organisationNameError = organisationNameResult.errorMessage,
                addressError = addressResult.errorMessage,
                contactPersonError = contactPersonResult.errorMessage,
                organisationEmailError = organisationEmailResult.errorMessage,
                organisationPhoneNoError = organisationPhoneNoResult.errorMessage
            )

            // Only the non-empty messages are sent. If an invalid result carried no message, the
            // list could be empty and nothing would be sent.
            val messages = arrayListOf(
                organisationNameResult.errorMessage,
                addressResult.errorMessage,
                contactPersonResult.errorMessage,
                organisationEmailResult.errorMessage,
                organisationPhoneNoResult.errorMessage
            ).filter { it != UiText.Empty }

            if (messages.isNotEmpty()) {
                // validateFields is not a suspend function, and send suspends, so the send runs in
                // its own coroutine.
                viewModelScope.launch {
                    _channel.send(
                        ResultEvent.InputError(messages = messages)
                    )
                }
            }
        }

        return !hasError
    }

    /**
     * Fetches the organiser form for the current user and event. The onEach lambda is suspending,
     * so it can send to the channel directly.
     */
    private fun retrieveData(event: Event) {
        val user = userUseCase.getUser()

        user?.let {
            retrieveOrganiserInfoFormUseCase(it, event).onEach { result ->
                when (result) {
                    is DataResult.AuthFailed -> {
                        // Every branch except Loading clears isLoading, so the spinner stops
                        // whatever the outcome.
                        _state.value = state.value.copy(isLoading = false)
                        _channel.send(
                            ResultEvent.SessionExpired(
                                message = result.message ?: UiText.UnknownError
                            )
                        )
                    }

                    is DataResult.Error -> {
                        _state.value =
                            state.value.copy(isLoading = false)

                        _channel.send(
                            ResultEvent.ShowSnackbar(
                                message = result.message ?: UiText.UnknownError
                            )
                        )
                    }

                    is DataResult.Failed -> {
                        _state.value =
                            state.value.copy(isLoading = false)

                        _channel.send(
                            ResultEvent.ShowSnackbar(
                                message = result.message ?: UiText.UnknownError
                            )
                        )
                    }

                    is DataResult.Loading -> {
                        _state.value =
                            state.value.copy(isLoading = true)
                    }

                    is DataResult.Success -> {
                        // isLoading is cleared first, so it is already false even when the data
                        // turns out to be null.
                        _state.value =
                            state.value.copy(isLoading = false)

                        // Fills the five form fields from eventInfo and keeps eventInfo itself as
                        // state.event, which submit uses as the base for the update.
                        result.data?.let { data ->
                            _state.value = state.value.copy(
                                organisationName = data.eventInfo.organisationName,
                                address = data.eventInfo.organisationAddress,
                                contactPerson = data.eventInfo.contactPerson,
                                organisationEmail = data.eventInfo.email,
                                organisationPhoneNo = data.eventInfo.mobileNo,
                                event = data.eventInfo
                            )
                        } ?: run {
                            _channel.send(
                                ResultEvent.ShowSnackbar(UiText.UnknownError)
                            )
                        }
                    }
                }
            }.launchIn(viewModelScope)
        } ?: viewModelScope.launch {
            _channel.send(
                ResultEvent.SessionExpired(
                    UiText.SessionExpired
                )
            )
        }
    }

    /**
     * Builds the updated event from the current form values and sends it to the update use case.
     * Its results are handled the same way as in retrieveData.
     */
    private fun submit() {
        val user = userUseCase.getUser()

        // Work on a copy so the loaded event in the state stays untouched
        val event = state.value.event?.copy()

        // A missing event also leads to SessionExpired below, not only a missing user.
        if (user != null && event != null) {

            // Only the five organiser fields are replaced; every other field of the loaded event
            // is kept as it was.
            val newEvent = event.copy(
                organisationName = state.value.organisationName!!,
                organisationAddress = state.value.address!!,
                contactPerson = state.value.contactPerson!!,
                email = state.value.organisationEmail!!,
                mobileNo = state.value.organisationPhoneNo!!
            )

            updateOrganiserInfoUseCase(user, newEvent).onEach { result ->
                when (result) {
                    is DataResult.AuthFailed -> {
                        _state.value = state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.SessionExpired(message = result.message ?: UiText.UnknownError))
                    }

                    is DataResult.Error -> {
                        _state.value =
                            state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(message = result.message ?: UiText.UnknownError))
                    }

                    is DataResult.Failed -> {
                        _state.value =
                            state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(message = result.message ?: UiText.UnknownError))
                    }

                    is DataResult.Loading -> {
                        _state.value =
                            state.value.copy(isLoading = true)
                    }

                    is DataResult.Success -> {
                        _state.value =
                            state.value.copy(isLoading = false)

                        // A Success with no data or no saveStatus falls through to the
                        // unknown-error snackbar.
                        val data = result.data?.saveStatus

                        data?.let {
                            // Only the exact string "YES" counts as saved. Any other status shows
                            // the server's message as a snackbar, not as success.
                            if (it.status == "YES") {
                                _channel.send(ResultEvent.SubmitSuccess(message = UiText.DynamicText(it.message)))
                            } else {
                                _channel.send(ResultEvent.ShowSnackbar(message = UiText.DynamicText(it.message)))
                            }
                        } ?: run {
                            _channel.send(
                                ResultEvent.ShowSnackbar(UiText.UnknownError)
                            )
                        }
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            // Reached when the user or the loaded event is missing; the user is told the session
            // expired either way.
            viewModelScope.launch {
                _channel.send(
                    ResultEvent.SessionExpired(
                        UiText.SessionExpired
                    )
                )
            }
        }
    }

    /**
     * One-time outcomes for the screen: InputError carries every validation message from one
     * submit, while the others carry a single message.
     */
    sealed class ResultEvent {
        data class InputError(val messages: List<UiText>) : ResultEvent()
        data class ShowSnackbar(val message: UiText) : ResultEvent()
        data class SubmitSuccess(val message: UiText) : ResultEvent()
        data class SessionExpired(val message: UiText) : ResultEvent()
    }
}
