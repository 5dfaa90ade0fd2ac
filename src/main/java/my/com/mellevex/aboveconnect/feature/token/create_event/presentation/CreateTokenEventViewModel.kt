/*
 * Drives the token event creation form from screen input to the server call. Screens send every
 * change through onEvent, which replaces the single CreateTokenEventState with a copy. Stage
 * moves, adding a date and submitting first run one of three validators; a validator writes its
 * field errors into state and sends the messages as one InputError. submit then converts the
 * stored dates to the server format, builds an Event and collects the use case's flow in
 * viewModelScope, turning each DataResult into an isLoading change and a ResultEvent on the
 * channel. State and channel are shared by every branch, and submit is reached only after
 * validateEventInfo passes.
 */
package my.com.mellevex.aboveconnect.feature.token.create_event.presentation

import androidx.compose.runtime.MutableState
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
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.EventDate
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateDateInput
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateEmailInput
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateListInput
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.token.create_event.domain.use_case.CreateTokenEventUseCase
import my.com.mellevex.aboveconnect.feature.token.create_event.presentation.screens.CreateTicketEventStage

/**
 * Holds the two-stage form for creating a token event: organisation info, then event info with its
 * list of dates. Each stage is validated before moving on or submitting. One-off results go to the
 * screens through `channel`.
 */
@HiltViewModel
class CreateTokenEventViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val validateStandardInput: ValidateStandardInput,
    private val validateEmailInput: ValidateEmailInput,
    private val validateDateInput: ValidateDateInput,
    private val validateListInput: ValidateListInput,
    private val createEventUseCase: CreateTokenEventUseCase
) : BaseViewModel() {

    /**
     * Each update assigns a whole new CreateTokenEventState, so readers of state.value see it
     * replaced rather than mutated; eventDates is the one part changed in place.
     */
    private val _state = mutableStateOf(CreateTokenEventState())
    /**
     * This is the same MutableState object as _state, exposed for the screens to read.
     */
    val state: MutableState<CreateTokenEventState> = _state

    /**
     * Rendezvous channel: each `send` suspends until the screen collects it, and `receiveAsFlow`
     * hands each event to one collector, once.
     */
    private val _channel = Channel<ResultEvent>()
    /**
     * Screens collect this flow for ResultEvent values such as InputError, ShowSnackbar,
     * SessionExpired and SubmitSuccess.
     */
    val channel = _channel.receiveAsFlow()

    /**
     * Single entry point for screen input. Plain field edits always succeed; AddEventDate,
     * NextStage and Submit run a validator first and leave only error fields and an InputError
     * when it fails.
     */
    fun onEvent(event: CreateTokenEventInputEvent) {
        when (event) {
            // Organisation Info: editing a field clears only that field's error.
            is CreateTokenEventInputEvent.EnteredOrganisationName -> {
                _state.value = state.value.copy(
                    organisationName = event.value,
                    organisationNameError = UiText.Empty
                )
            }
            is CreateTokenEventInputEvent.EnteredAddress -> {
                _state.value = state.value.copy(
                    address = event.value,
                    addressError = UiText.Empty
                )
            }
            is CreateTokenEventInputEvent.EnteredContactPerson -> {
                _state.value = state.value.copy(
                    contactPerson = event.value,
                    contactPersonError = UiText.Empty
                )
            }
            is CreateTokenEventInputEvent.EnteredOrganisationEmail -> {
                _state.value = state.value.copy(
                    organisationEmail = event.value,
                    organisationEmailError = UiText.Empty
                )
            }
            is CreateTokenEventInputEvent.EnteredOrganisationPhoneNo -> {
                _state.value = state.value.copy(
                    organisationPhoneNo = event.value,
                    organisationPhoneNoError = UiText.Empty
                )
            }

            // Event Info
            is CreateTokenEventInputEvent.EnteredEventName -> {
                _state.value = state.value.copy(
                    eventName = event.value,
                    eventNameError = UiText.Empty
                )
            }
            is CreateTokenEventInputEvent.EnteredLocation -> {
                _state.value = state.value.copy(
                    location = event.value,
                    locationError = UiText.Empty
                )
            }
            is CreateTokenEventInputEvent.EnteredTagline -> {
                _state.value = state.value.copy(
                    tagline = event.value,
                    taglineError = UiText.Empty
                )
            }
            is CreateTokenEventInputEvent.EnteredDescription -> {
                _state.value = state.value.copy(
                    description = event.value,
                    descriptionError = UiText.Empty
                )
            }
            is CreateTokenEventInputEvent.EnteredHowToBuyToken -> {
                _state.value = state.value.copy(
                    howToBuyToken = event.value,
                    howToBuyTokenError = UiText.Empty
                )
            }

            // Event Dates
            is CreateTokenEventInputEvent.OnShowDateOptions -> {
                // Shows or hides the draft date controls without touching eventDates.
                _state.value = state.value.copy(
                    showDateOptions = event.value
                )

                // Hiding the date options discards the draft date and time with their errors.
                // Dates already added stay.
                if (!event.value) {
                    _state.value = state.value.copy(
                        eventStartDate = "",
                        eventStartDateError = UiText.Empty,
                        eventStartTime = "",
                        eventStartTimeError = UiText.Empty,
                        eventEndDate = "",
                        eventEndDateError = UiText.Empty,
                        eventEndTime = "",
                        eventEndTimeError = UiText.Empty
                    )
                }
            }
            is CreateTokenEventInputEvent.EnteredStartDate -> {
                _state.value = state.value.copy(
                    eventStartDate = event.value,
                    eventStartDateError = UiText.Empty
                )
            }
            is CreateTokenEventInputEvent.EnteredStartTime -> {
                _state.value = state.value.copy(
                    eventStartTime = event.value,
                    eventStartTimeError = UiText.Empty
                )
            }
            is CreateTokenEventInputEvent.EnteredEndDate -> {
                _state.value = state.value.copy(
                    eventEndDate = event.value,
                    eventEndDateError = UiText.Empty
                )
            }
            is CreateTokenEventInputEvent.EnteredEndTime -> {
                _state.value = state.value.copy(
                    eventEndTime = event.value,
                    eventEndTimeError = UiText.Empty
                )
            }
            is CreateTokenEventInputEvent.AddEventDate -> {
                // When validation fails nothing is added; validateDates has already written the
                // field errors and sent them, and the draft values stay for the user to correct.
                if (validateDates()) {
                    // The picker gives "HH:mm"; the list shows "hh:mm a", for example "14:30"
                    // becomes "02:30 PM".
                    val eventDate = EventDate(
                        startDate = state.value.eventStartDate,
                        startTime = CommonUtils.formatDateTime(state.value.eventStartTime, "HH:mm", "hh:mm a"),
                        endDate = state.value.eventEndDate,
                        endTime = CommonUtils.formatDateTime(state.value.eventEndTime, "HH:mm", "hh:mm a")
                    )

                    // The list is changed in place; Compose observes the add on the
                    // SnapshotStateList itself.
                    _state.value = state.value.copy(
                        eventStartDate = "",
                        eventStartDateError = UiText.Empty,
                        eventStartTime = "",
                        eventStartTimeError = UiText.Empty,
                        eventEndDate = "",
                        eventEndDateError = UiText.Empty,
                        eventEndTime = "",
                        eventEndTimeError = UiText.Empty,
                        eventDatesError = UiText.Empty,
                        showDateOptions = false,
                        eventDates = state.value.eventDates.apply {
                            // No duplicate check is made, so the same range can be added more than
                            // once.
                            add(eventDate)
                        }
                    )
                }
            }
            is CreateTokenEventInputEvent.RemoveEventDate -> {
                _state.value = state.value.copy(
                    eventDates = state.value.eventDates.apply {
                        // remove deletes the first element equal to event.date by EventDate's
                        // equals and does nothing when none matches; the list is changed in place
                        // like in AddEventDate.
                        remove(event.date)
                    }
                )
            }

            // Pre-/post-event dates: turning a section off empties its dates.
            is CreateTokenEventInputEvent.OnShowPreEvent -> {
                _state.value = state.value.copy(
                    showPreEvent = event.value
                )

                // Clearing both fields means a hidden pre-event section submits empty strings
                // instead of dates entered before it was turned off.
                if (!event.value) {
                    _state.value = state.value.copy(
                        preEventStartDate = "",
                        preEventEndDate = ""
                    )
                }
            }
            is CreateTokenEventInputEvent.EnteredPreEventStartDate -> {
                // Pre- and post-event dates have no error fields and are never validated.
                _state.value = state.value.copy(
                    preEventStartDate = event.value
                )
            }
            is CreateTokenEventInputEvent.EnteredPreEventEndDate -> {
                _state.value = state.value.copy(
                    preEventEndDate = event.value
                )
            }
            is CreateTokenEventInputEvent.OnShowPostEvent -> {
                _state.value = state.value.copy(
                    showPostEvent = event.value
                )

                // Same rule as the pre-event section: turning it off empties both post-event
                // dates.
                if (!event.value) {
                    _state.value = state.value.copy(
                        postEventStartDate = "",
                        postEventEndDate = ""
                    )
                }
            }
            is CreateTokenEventInputEvent.EnteredPostEventStartDate -> {
                _state.value = state.value.copy(
                    postEventStartDate = event.value
                )
            }
            is CreateTokenEventInputEvent.EnteredPostEventEndDate -> {
                _state.value = state.value.copy(
                    postEventEndDate = event.value
                )
            }

            // Stages
            is CreateTokenEventInputEvent.NextStage -> {
                // The event info stage opens only once the organisation info is valid.
                if (state.value.createTicketEventStage == CreateTicketEventStage.ORGANISATION_INFO &&
                    validateOrganisationInfo()
                ) {
                    // A failed validateOrganisationInfo leaves the stage unchanged and has already
                    // written and sent the errors.
                    _state.value = state.value.copy(
                        createTicketEventStage = CreateTicketEventStage.EVENT_INFO
                    )
                }
            }
            is CreateTokenEventInputEvent.BackStage -> {
                // Back on the first stage is handled by the screen, which leaves the form.
                if (state.value.createTicketEventStage == CreateTicketEventStage.EVENT_INFO) {
                    // Moving back keeps every event field and date already entered; only the stage
                    // changes.
                    _state.value = state.value.copy(
                        createTicketEventStage = CreateTicketEventStage.ORGANISATION_INFO
                    )
                }
            }
            is CreateTokenEventInputEvent.Submit -> {
                // Only the event stage is checked here; the organisation fields were checked when
                // NextStage moved on, so a submit relies on that earlier pass.
                if (validateEventInfo()) {
                    submit()
                }
            }
        }
    }

    /**
     * Checks every organisation field, writes the errors to state and sends them together as one
     * InputError.
     */
    private fun validateOrganisationInfo(): Boolean {
        // All five validators run before the check, so every failing field gets its error at once
        // rather than only the first.
        val organisationNameResult = validateStandardInput(
            input = state.value.organisationName,
            errorMessage = UiText.StringResource(R.string.organisation_name_empty)
        )

        val addressResult = validateStandardInput(
            input = state.value.address,
            errorMessage = UiText.StringResource(R.string.address_empty)
        )

        val contactPersonResult = validateStandardInput(
            input = state.value.contactPerson,
            errorMessage = UiText.StringResource(R.string.contact_person_empty)
        )

        // The email validator takes its message through a parameter named uiText instead of
        // errorMessage.
        val organisationEmailResult = validateEmailInput(
            input = state.value.organisationEmail,
            uiText = UiText.StringResource(R.string.organisation_email_empty)
        )

        val organisationPhoneNoResult = validateStandardInput(
            input = state.value.organisationPhoneNo,
            errorMessage = UiText.StringResource(R.string.organisation_phone_no_empty)
        )

        // One invalid result is enough to block the move to the event stage.
        val hasError = listOf(
            organisationNameResult,
            addressResult,
            contactPersonResult,
            organisationEmailResult,
            organisationPhoneNoResult
        ).any { !it.valid }

        if (hasError) {
            // Every organisation error field is overwritten with its result's message, passing
            // fields included, so earlier errors are replaced together.
            _state.value = state.value.copy(
                organisationNameError = organisationNameResult.errorMessage,
                addressError = addressResult.errorMessage,
                contactPersonError = contactPersonResult.errorMessage,
                organisationEmailError = organisationEmailResult.errorMessage,
                organisationPhoneNoError = organisationPhoneNoResult.errorMessage
            )

            // sendInputError drops UiText.Empty entries, so the InputError lists only the messages
            // that apply.
            sendInputError(
                organisationNameResult.errorMessage,
                addressResult.errorMessage,
                contactPersonResult.errorMessage,
                organisationEmailResult.errorMessage,
                organisationPhoneNoResult.errorMessage
            )
        }

        // true only when every check passed; NextStage moves on just then.
        return !hasError
    }

    /**
     * Checks the event fields, that at least one date was added and the how-to-buy text.
     * Pre-/post-event dates are optional and not checked.
     */
    private fun validateEventInfo(): Boolean {
        // Like validateOrganisationInfo, every check runs before any result is used so all errors
        // show together.
        val eventNameResult = validateStandardInput(
            input = state.value.eventName,
            errorMessage = UiText.StringResource(R.string.event_name_empty)
        )

        val locationResult = validateStandardInput(
            input = state.value.location,
            errorMessage = UiText.StringResource(R.string.location_empty)
        )

        val taglineResult = validateStandardInput(
            input = state.value.tagline,
            errorMessage = UiText.StringResource(R.string.tagline_empty)
        )

        val descriptionResult = validateStandardInput(
            input = state.value.description,
            errorMessage = UiText.StringResource(R.string.description_of_the_event_empty)
        )

        // An empty eventDates list fails here; a draft date still in the pickers does not count
        // until AddEventDate has added it.
        val eventDatesResult = validateListInput(
            input = state.value.eventDates,
            errorMessage = UiText.StringResource(R.string.event_date_empty)
        )

        val howToBuyTokenResult = validateStandardInput(
            input = state.value.howToBuyToken,
            errorMessage = UiText.StringResource(R.string.how_to_buy_token_empty)
        )

        // Any one of the six failures stops submit from being called.
        val hasError = listOf(
            eventNameResult,
            locationResult,
            taglineResult,
            descriptionResult,
            eventDatesResult,
            howToBuyTokenResult
        ).any { !it.valid }

        if (hasError) {
            // All six event error fields are rewritten, including eventDatesError, which
            // AddEventDate clears once a date is added.
            _state.value = state.value.copy(
                eventNameError = eventNameResult.errorMessage,
                locationError = locationResult.errorMessage,
                taglineError = taglineResult.errorMessage,
                descriptionError = descriptionResult.errorMessage,
                eventDatesError = eventDatesResult.errorMessage,
                howToBuyTokenError = howToBuyTokenResult.errorMessage
            )

            sendInputError(
                eventNameResult.errorMessage,
                locationResult.errorMessage,
                taglineResult.errorMessage,
                descriptionResult.errorMessage,
                eventDatesResult.errorMessage,
                howToBuyTokenResult.errorMessage
            )
        }

        // Submit calls submit only when this returns true.
        return !hasError
    }

    /**
     * Checks the draft date before it is added: all four fields filled, and the start not after
     * the end.
     */
    private fun validateDates(): Boolean {
        // The four presence checks and the range check all run, so empty fields and a bad range
        // are reported together.
        val startDateResult = validateStandardInput(
            input = state.value.eventStartDate,
            errorMessage = UiText.StringResource(R.string.start_date_empty)
        )

        val startTimeResult = validateStandardInput(
            input = state.value.eventStartTime,
            errorMessage = UiText.StringResource(R.string.start_time_empty)
        )

        val endDateResult = validateStandardInput(
            input = state.value.eventEndDate,
            errorMessage = UiText.StringResource(R.string.end_date_empty)
        )

        val endTimeResult = validateStandardInput(
            input = state.value.eventEndTime,
            errorMessage = UiText.StringResource(R.string.end_time_empty)
        )

        // validateDateInput gets the raw picker strings still in "HH:mm", before AddEventDate
        // converts the times to "hh:mm a".
        val dateRangeResult = validateDateInput(
            startDate = state.value.eventStartDate,
            startTime = state.value.eventStartTime,
            endDate = state.value.eventEndDate,
            endTime = state.value.eventEndTime
        )

        val hasError = listOf(
            startDateResult,
            startTimeResult,
            endDateResult,
            endTimeResult,
            dateRangeResult
        ).any { !it.valid }

        if (hasError) {
            // Start fields and the end date keep their own messages; the end time field carries
            // the range error when there is one.
            _state.value = state.value.copy(
                eventStartDateError = startDateResult.errorMessage,
                eventStartTimeError = startTimeResult.errorMessage,
                eventEndDateError = endDateResult.errorMessage,
                // A range error is shown in place of the end time error
                eventEndTimeError = dateRangeResult.errorMessage
                    .takeIf { it != UiText.Empty }
                    ?: endTimeResult.errorMessage
            )

            // Both the end time and range messages are sent, so the InputError can list both even
            // though the end time field shows only the range error.
            sendInputError(
                startDateResult.errorMessage,
                startTimeResult.errorMessage,
                endDateResult.errorMessage,
                endTimeResult.errorMessage,
                dateRangeResult.errorMessage
            )
        }

        // AddEventDate adds the draft only when this returns true.
        return !hasError
    }

    /**
     * Sends the non-empty messages as one InputError; nothing is sent when none remain.
     */
    private fun sendInputError(vararg messages: UiText) {
        // Passing fields are assumed to report UiText.Empty and are removed, so for example two
        // failures out of five give a two-message list.
        val list = messages.filter { it != UiText.Empty }

        if (list.isNotEmpty()) {
            // send suspends on the rendezvous channel until a screen receives it, so it runs in a
            // coroutine and onEvent stays non-suspending.
            viewModelScope.launch {
                _channel.send(ResultEvent.InputError(messages = list))
            }
        }
    }

    /**
     * Sends the validated form to the server and reports the outcome on the channel; it does not
     * validate anything itself.
     */
    private fun submit() {
        // With no user nothing is sent to the server, and the screen gets SessionExpired instead.
        val user = userUseCase.getUser()

        if (user != null) {
            // Converts the shown times to the server format, for example "02:30 PM" becomes
            // "14:30:00".
            val eventDates = ArrayList(
                state.value.eventDates.map {
                    EventDate(
                        startDate = it.startDate,
                        startTime = CommonUtils.formatDateTime(it.startTime, "hh:mm a", "HH:mm:ss"),
                        endDate = it.endDate,
                        endTime = CommonUtils.formatDateTime(it.endTime, "hh:mm a", "HH:mm:ss")
                    )
                }
            )

            // id is not set here; it is filled in from the server's saveStatus only on success.
            // Hidden pre- and post-event sections pass empty strings.
            val event = Event(
                eventType = Event.EventType.TOKEN.name,
                name = state.value.eventName,
                tagline = state.value.tagline,
                location = state.value.location,
                description = state.value.description,
                organisationName = state.value.organisationName,
                organisationAddress = state.value.address,
                contactPerson = state.value.contactPerson,
                email = state.value.organisationEmail,
                mobileNo = state.value.organisationPhoneNo,
                howToBuyToken = state.value.howToBuyToken,
                dates = eventDates,
                preEventStartDate = state.value.preEventStartDate,
                preEventEndDate = state.value.preEventEndDate,
                postEventStartDate = state.value.postEventStartDate,
                postEventEndDate = state.value.postEventEndDate
            )

            // onEach handles each DataResult in turn and launchIn collects in viewModelScope, so
            // collection stops when the view model is cleared.
            createEventUseCase(
                user = user,
                event = event
            ).onEach { result ->
                when (result) {
                    is DataResult.Loading -> {
                        // isLoading is set on Loading and reset by every other branch, so it ends
                        // false whatever the result.
                        _state.value = state.value.copy(
                            isLoading = true
                        )
                    }

                    is DataResult.Success -> {
                        _state.value = state.value.copy(
                            isLoading = false
                        )

                        // A Success with no data or no saveStatus falls through to UnknownError
                        // below.
                        val saveStatus = result.data?.saveStatus

                        if (saveStatus != null) {
                            // Only the exact status "YES" counts as saved; the new event goes on
                            // with the id the server gave it.
                            if (saveStatus.status == "YES") {
                                // Sending inside onEach suspends the flow until a screen collects
                                // the event, since the channel is rendezvous.
                                _channel.send(ResultEvent.SubmitSuccess(
                                    message = UiText.DynamicText(saveStatus.message),
                                    event = event.copy(id = saveStatus.eventId)
                                ))
                            } else {
                                // Any status other than "YES" is shown as a snackbar with the
                                // server's own message.
                                _channel.send(ResultEvent.ShowSnackbar(
                                    message = UiText.DynamicText(saveStatus.message)
                                ))
                            }
                        } else {
                            // No server message is available in this case, so the generic
                            // UnknownError text is used.
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }

                    is DataResult.AuthFailed -> {
                        _state.value = state.value.copy(
                            isLoading = false
                        )
                        // A failed session sends the user to log in; a null message falls back to
                        // UnknownError.
                        _channel.send(ResultEvent.SessionExpired(
                            message = result.message ?: UiText.UnknownError
                        ))
                    }

                    is DataResult.Failed,
                    is DataResult.Error -> {
                        // Failed and Error are handled the same way: loading ends and the message,
                        // or UnknownError when null, goes to a snackbar.
                        _state.value = state.value.copy(
                            isLoading = false
                        )
                        _channel.send(ResultEvent.ShowSnackbar(
                            message = result.message ?: UiText.UnknownError
                        ))
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            // submit is not suspending, so the send runs in its own coroutine like in
            // sendInputError.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * One-off outcomes for the screens, sent through channel rather than held in state.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText) : ResultEvent()
        /**
         * messages holds only non-empty texts, as filtered by sendInputError, and is never empty
         * when sent.
         */
        data class InputError(val messages: List<UiText>) : ResultEvent()
        data class SessionExpired(val message: UiText) : ResultEvent()
        /**
         * event is the submitted Event with the id the server returned.
         */
        data class SubmitSuccess(val message: UiText, val event: Event) : ResultEvent()
    }
}
