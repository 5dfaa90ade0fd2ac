/*
 * Backs a screen for editing a ticketed event's details: the UI sends
 * OrganiserTicketEventSettingEvent values to onEvent, which updates a single Compose state object,
 * and one-off outcomes (snackbars, input errors, session expiry, submit success) go back through a
 * channel. LoadEvent must come first: it parses the event from JSON, fetches the form data for the
 * signed-in user and stores the fetched event in state. Submit reuses that stored event, so it
 * only proceeds after a successful load. Each saved date keeps its times in the "hh:mm a" pattern;
 * they are converted from "HH:mm:ss" on load and back to it on submit.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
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
import my.com.mellevex.aboveconnect.core.domain.models.EventDate
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateDateInput
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateListInput
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.domain.use_case.RetrieveTicketEventInfoFormUseCase
import my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.domain.use_case.UpdateTicketEventInfoUseCase

class OrganiserTicketEventSettingViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val validateStandardInput: ValidateStandardInput,
    private val validateListInput: ValidateListInput,
    private val validateDateInput: ValidateDateInput,
    private val retrieveEventInfoFormUseCase: RetrieveTicketEventInfoFormUseCase,
    private val updateEventInfoUseCase: UpdateTicketEventInfoUseCase,
) : BaseViewModel() {
    /**
     * The whole screen state is one immutable value, and every change replaces it through copy so
     * that Compose observers see a new value.
     */
    private val _state = mutableStateOf(OrganiserTicketEventSettingState())
    val state: MutableState<OrganiserTicketEventSettingState> = _state

    /**
     * A Channel created with no capacity argument is a rendezvous channel, so send suspends until
     * the UI collects. That is why every send below runs inside a coroutine. receiveAsFlow hands
     * each event to just one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    /**
     * Each text-entry branch stores the new value and clears that field's error, so a stale
     * message disappears as soon as the user edits the field.
     */
    fun onEvent(event: OrganiserTicketEventSettingEvent) {
        when (event) {
            is OrganiserTicketEventSettingEvent.LoadEvent -> {
                // A null json skips parsing, and loadEvent then reports a load failure instead of
                // fetching.
                val objEvent = event.json?.let {
                    Gson().fromJson<Event>(it, object : TypeToken<Event>() {}.type)
                }
                viewModelScope.launch {
                    loadEvent(objEvent)
                }
            }

            is OrganiserTicketEventSettingEvent.EnteredName -> {
                _state.value = _state.value.copy(name = event.value, nameError = UiText.Empty)
            }

            is OrganiserTicketEventSettingEvent.EnteredLocation -> {
                _state.value = _state.value.copy(location = event.value, locationError = UiText.Empty)
            }

            is OrganiserTicketEventSettingEvent.EnteredTagline -> {
                _state.value = _state.value.copy(tagline = event.value, taglineError = UiText.Empty)
            }

            is OrganiserTicketEventSettingEvent.EnteredDescription -> {
                _state.value = _state.value.copy(
                    description = event.value, descriptionError = UiText.Empty
                )
            }

            is OrganiserTicketEventSettingEvent.EnteredHowToBuyTicket -> {
                _state.value = _state.value.copy(
                    howToBuyTickets = event.value, howToBuyTicketsError = UiText.Empty
                )
            }

            is OrganiserTicketEventSettingEvent.OnShowDateOptions -> {
                _state.value = _state.value.copy(showDateOptions = event.value)

                // Turning the date panel off wipes the draft start and end fields and their
                // errors, so a half-entered date does not come back the next time the panel opens
                // or reach AddEventDate.
                if (!_state.value.showDateOptions) {
                    _state.value = _state.value.copy(
                        eventStartDate = "",
                        eventStartDateError = UiText.Empty,
                        eventStartTime = "",
                        eventStartTimeError = UiText.Empty,
                        eventEndDate = "",
                        eventEndDateError = UiText.Empty,
                        eventEndTime = "",
                        eventEndTimeError = UiText.Empty,
                    )
                }
            }

            is OrganiserTicketEventSettingEvent.EnteredStartDate -> {
                _state.value = _state.value.copy(
                    eventStartDate = event.value, eventStartDateError = UiText.Empty
                )
            }

            is OrganiserTicketEventSettingEvent.EnteredStartTime -> {
                _state.value = _state.value.copy(
                    eventStartTime = event.value, eventStartTimeError = UiText.Empty
                )
            }

            is OrganiserTicketEventSettingEvent.EnteredEndDate -> {
                _state.value = _state.value.copy(
                    eventEndDate = event.value, eventEndDateError = UiText.Empty
                )
            }

            is OrganiserTicketEventSettingEvent.EnteredEndTime -> {
                _state.value = _state.value.copy(
                    eventEndTime = event.value, eventEndTimeError = UiText.Empty
                )
            }

            is OrganiserTicketEventSettingEvent.AddEventDate -> {
                // A draft date is only appended when all four draft fields pass validateDates.
                // Times typed in "HH:mm" are reformatted to "hh:mm a" to match the entries built
                // in retrieveData.
                if (validateDates()) {
                    val date = EventDate(
                        startDate = _state.value.eventStartDate,
                        startTime = CommonUtils.formatDateTime(
                            _state.value.eventStartTime, "HH:mm", "hh:mm a"
                        ),
                        endDate = _state.value.eventEndDate,
                        endTime = CommonUtils.formatDateTime(_state.value.eventEndTime, "HH:mm", "hh:mm a")
                    )
                    // The list is changed in place and the same instance is passed back to copy.
                    // The change reaches the UI because the list is itself observable, as the one
                    // made by toMutableStateList in retrieveData is.
                    val eventDates = _state.value.eventDates
                    eventDates.add(date)

                    // After a successful add, the draft fields and the list-level error are
                    // cleared and the panel is closed.
                    _state.value = _state.value.copy(
                        eventDates = eventDates,
                        eventStartDate = "",
                        eventStartDateError = UiText.Empty,
                        eventStartTime = "",
                        eventStartTimeError = UiText.Empty,
                        eventEndDate = "",
                        eventEndDateError = UiText.Empty,
                        eventEndTime = "",
                        eventEndTimeError = UiText.Empty,
                        eventDatesError = UiText.Empty,
                        showDateOptions = false
                    )
                }
            }

            is OrganiserTicketEventSettingEvent.RemoveEventDate -> {
                // remove drops the first entry equal to event.date. If no entry matches, the list
                // stays unchanged.
                val eventDates = _state.value.eventDates
                eventDates.remove(event.date)
                _state.value = _state.value.copy(eventDates = eventDates)
            }

            is OrganiserTicketEventSettingEvent.Submit -> {
                // Nothing is sent to the server unless name, location and the date list all pass.
                if (validateFields()) {
                    submit()
                }
            }
        }
    }

    /**
     * This is suspending because sending on the rendezvous channel may wait for the collector.
     */
    private suspend fun loadEvent(event: Event?) {
        if (event == null) {
            _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
        } else {
            retrieveData(event)
        }
    }

    /**
     * Name and location must already be non-null here, either from a loaded event or from entry
     * events, because of the non-null assertions. The date list is checked only for having
     * entries, using the event_date_empty message.
     */
    private fun validateFields(): Boolean {
        val validateName = validateStandardInput.invoke(
            _state.value.name!!, UiText.StringResource(R.string.event_name_empty)
        )
        val validateLocation = validateStandardInput.invoke(
            _state.value.location!!, UiText.StringResource(R.string.location_empty)
        )
        val validateDates = validateListInput.invoke(
            _state.value.eventDates, UiText.StringResource(R.string.event_date_empty)
        )

        val hasError = listOf(
            validateName, validateLocation, validateDates
        ).any { !it.valid }

        // On failure every field's error is overwritten with its own result, so fields that now
        // pass have their earlier errors replaced by whatever message their valid result carries.
        if (hasError) {
            _state.value = _state.value.copy(
                nameError = validateName.errorMessage,
                locationError = validateLocation.errorMessage,
                eventDatesError = validateDates.errorMessage
            )

            // Only non-empty messages are sent. For example, a blank name with a valid location
            // and an empty date list yields two messages: event_name_empty and event_date_empty.
            val errors = arrayListOf(
                validateName.errorMessage,
                validateLocation.errorMessage,
                validateDates.errorMessage
            ).filter { it != UiText.Empty }

            if (errors.isNotEmpty()) {
                viewModelScope.launch {
                    _channel.send(ResultEvent.InputError(errors))
                }
            }
        }

        return !hasError
    }

    /**
     * Validates the draft date before AddEventDate appends it. Each of the four fields is checked
     * for emptiness on its own, and validateDateInput checks the four values together.
     */
    private fun validateDates(): Boolean {
        val validateStartDate = validateStandardInput.invoke(
            _state.value.eventStartDate, UiText.StringResource(R.string.start_date_empty)
        )
        val validateStartTime = validateStandardInput.invoke(
            _state.value.eventStartTime, UiText.StringResource(R.string.start_time_empty)
        )
        val validateEndDate = validateStandardInput.invoke(
            _state.value.eventEndDate, UiText.StringResource(R.string.end_date_empty)
        )
        val validateEndTime = validateStandardInput.invoke(
            _state.value.eventEndTime, UiText.StringResource(R.string.end_time_empty)
        )

        val validateDates = validateDateInput.invoke(
            _state.value.eventStartDate,
            _state.value.eventStartTime,
            _state.value.eventEndDate,
            _state.value.eventEndTime
        )

        val hasError = listOf(
            validateStartDate, validateStartTime, validateEndDate, validateEndTime, validateDates
        ).any { !it.valid }

        if (hasError) {
            _state.value = _state.value.copy(
                eventStartDateError = validateStartDate.errorMessage,
                eventStartTimeError = validateStartTime.errorMessage,
                eventEndDateError = validateEndDate.errorMessage,
                // A date range error is shown in place of the end time error
                eventEndTimeError = validateDates.errorMessage
                    .takeIf { it != UiText.Empty }
                    ?: validateEndTime.errorMessage
            )

            // Both the end-time message and the date-range message go into the list. The channel
            // can therefore report two problems even though the end time field shows only one of
            // them.
            val errors = arrayListOf(
                validateStartDate.errorMessage,
                validateStartTime.errorMessage,
                validateEndDate.errorMessage,
                validateEndTime.errorMessage,
                validateDates.errorMessage
            ).filter { it != UiText.Empty }

            if (errors.isNotEmpty()) {
                viewModelScope.launch {
                    _channel.send(ResultEvent.InputError(errors))
                }
            }
        }

        return !hasError
    }

    /**
     * Without a signed-in user nothing is fetched and the UI is told the session expired.
     * Otherwise the result flow is collected in viewModelScope via launchIn. The onEach block is
     * suspending, so it can send on the channel directly.
     */
    private fun retrieveData(event: Event) {
        val user = userUseCase.getUser.invoke()

        if (user != null) {
            retrieveEventInfoFormUseCase.invoke(user, event).onEach { result ->
                when (result) {
                    is DataResult.Loading -> {
                        // Loading sets the spinner, and every other branch below clears it before
                        // doing anything else.
                        _state.value = _state.value.copy(isLoading = true)
                    }

                    is DataResult.Success -> {
                        _state.value = _state.value.copy(isLoading = false)
                        val data = result.data

                        if (data != null) {
                            val event = data.eventInfo
                            // Times arrive in "HH:mm:ss" and are shown as "hh:mm a".
                            // toMutableStateList gives the observable list that AddEventDate and
                            // RemoveEventDate later change in place.
                            val eventDates = event.dates.map {
                                EventDate(
                                    startDate = it.startDate,
                                    startTime = CommonUtils.formatDateTime(it.startTime, "HH:mm:ss", "hh:mm a"),
                                    endDate = it.endDate,
                                    endTime = CommonUtils.formatDateTime(it.endTime, "HH:mm:ss", "hh:mm a")
                                )
                            }.toMutableStateList()

                            // The fetched event is kept in state as the base for submit. Without
                            // it, submit treats the session as expired.
                            _state.value = _state.value.copy(
                                name = event.name,
                                location = event.location,
                                tagline = event.tagline,
                                description = event.description,
                                eventDates = eventDates,
                                howToBuyTickets = event.howToBuyToken,
                                event = event
                            )
                        } else {
                            // A success result with no payload is reported as an unknown error and
                            // leaves the form as it was.
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }

                    is DataResult.AuthFailed -> {
                        // An auth failure falls back to the generic unknown-error text when the
                        // server sends no message.
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(
                            ResultEvent.SessionExpired(
                                result.message ?: UiText.UnknownError
                            )
                        )
                    }

                    else -> {
                        // Any other result type is shown as a snackbar, using the server message
                        // when there is one.
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    private fun submit() {
        val user = userUseCase.getUser.invoke()
        // The loaded event is copied so the update is built on a separate object rather than the
        // one held in state.
        val event = _state.value.event?.copy()

        if (user != null && event != null) {
            // This is the reverse of the conversion in retrieveData: "hh:mm a" times go back to
            // "HH:mm:ss" for the request.
            val eventDates = _state.value.eventDates.map {
                EventDate(
                    startDate = it.startDate,
                    startTime = CommonUtils.formatDateTime(it.startTime, "hh:mm a", "HH:mm:ss"),
                    endDate = it.endDate,
                    endTime = CommonUtils.formatDateTime(it.endTime, "hh:mm a", "HH:mm:ss")
                )
            }

            // Tagline, description and how-to-buy text must be non-null here because of the
            // assertions. After a load they hold the fetched values. dates gets a new ArrayList,
            // so the request does not share the state list.
            val updateEvent = event.copy(
                name = _state.value.name!!,
                location = _state.value.location!!,
                tagline = _state.value.tagline!!,
                description = _state.value.description!!,
                howToBuyToken = _state.value.howToBuyTickets!!,
                dates = ArrayList(eventDates)
            )

            updateEventInfoUseCase.invoke(user, updateEvent).onEach { result ->
                when (result) {
                    is DataResult.Loading -> {
                        _state.value = _state.value.copy(isLoading = true)
                    }

                    is DataResult.Success -> {
                        _state.value = _state.value.copy(isLoading = false)
                        val data = result.data
                        val saveStatus = data?.saveStatus

                        if (saveStatus != null) {
                            // Only an exact, case-sensitive "YES" counts as saved. Any other
                            // status, such as "NO", shows the server's message as a snackbar
                            // instead of signalling success.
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
                        } else {
                            // A success result without a save status is reported as an unknown
                            // error.
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }

                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(
                            ResultEvent.SessionExpired(
                                result.message ?: UiText.UnknownError
                            )
                        )
                    }

                    else -> {
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            // This branch also runs when a user exists but no event was loaded into state, so a
            // missing event is reported as an expired session too.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * These are one-off outcomes delivered once through the channel. InputError carries every
     * non-empty validation message from a single check.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText) : ResultEvent()
        data class SessionExpired(val message: UiText) : ResultEvent()
        data class SubmitSuccess(val message: UiText) : ResultEvent()
        data class InputError(val messages: List<UiText>) : ResultEvent()
    }
}
