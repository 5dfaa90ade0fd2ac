/*
 * Backs the organiser screen that edits an existing token event's details. The screen passes
 * OrganiserTokenEventSettingEvent values to onEvent. Most of them replace one field in the Compose
 * state and clear that field's error; LoadEvent, AddEventDate and Submit start loading, date
 * validation or saving. LoadEvent decodes the event JSON with Gson, and retrieveData then fills
 * the form from RetrieveTokenEventInfoFormUseCase, turning server times into "hh:mm a" text.
 * Submit validates the required fields, turns the listed times back into "HH:mm:ss", copies the
 * form into the loaded Event and sends it through UpdateTokenEventInfoUseCase. Field values and
 * the loading flag live in state, while one-off outcomes go through the channel flow. Submitting
 * only works after a successful load, because submit builds on the event stored by retrieveData.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.EventDate
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateListInput
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.domain.use_case.RetrieveTokenEventInfoFormUseCase
import my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.domain.use_case.UpdateTokenEventInfoUseCase

/**
 * Hilt supplies the current-user lookup, both input validators, and the use cases that read and
 * save the token event info.
 */
@HiltViewModel
class OrganiserTokenEventSettingViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val validateStandardInput: ValidateStandardInput,
    private val validateListInput: ValidateListInput,
    private val retrieveEventInfoFormUseCase: RetrieveTokenEventInfoFormUseCase,
    private val updateEventInfoUseCase: UpdateTokenEventInfoUseCase
):BaseViewModel(){

    /**
     * Every change replaces the whole state with a copy, so Compose sees a new value and redraws
     * the form.
     */
    private val _state = mutableStateOf(OrganiserTokenEventSettingState())
    /**
     * The screen reads field values, error texts, flags and the date list from this same object.
     */
    val state:MutableState<OrganiserTokenEventSettingState> = _state

    /**
     * One-off outcomes for the screen. A Channel created with no capacity is a rendezvous channel,
     * so each send suspends until a collector takes it. That is why every send below runs inside a
     * coroutine.
     */
    private val _channel = Channel<ResultEvent>()
    /**
     * receiveAsFlow hands each event to just one collector, so a snackbar or navigation signal is
     * consumed once rather than replayed.
     */
    val channel = _channel.receiveAsFlow()

    /**
     * The single entry point for screen actions. Each branch either edits state directly or hands
     * off to one of the private helpers below.
     */
    fun onEvent(event:OrganiserTokenEventSettingEvent) {
        when(event) {
            is OrganiserTokenEventSettingEvent.LoadEvent -> {
                // A null json becomes a null event, which loadEvent reports as a load failure
                // instead of attempting a request.
                val retrievedEvent = if(event.json != null)
                    // The TypeToken subclass supplies the Event type for Gson. Decoding runs right
                    // away on the caller's thread, before any coroutine starts.
                    Gson().fromJson<Event>(event.json,EventTypeToken().type)
                else
                    null

                // loadEvent is suspending because its failure path sends to the channel, so it
                // needs a coroutine.
                viewModelScope.launch {
                    loadEvent(retrievedEvent)
                }
            }
            is OrganiserTokenEventSettingEvent.EnteredName -> {
                // Typing into a field clears that field's error, so a message left by the last
                // validation disappears as soon as the user edits it.
                _state.value = state.value.copy(
                    name = event.value,
                    nameError = UiText.Empty
                )
            }
            is OrganiserTokenEventSettingEvent.EnteredLocation -> {
                _state.value = state.value.copy(
                    location = event.value,
                    locationError = UiText.Empty
                )
            }
            is OrganiserTokenEventSettingEvent.EnteredTagline -> {
                _state.value = state.value.copy(
                    tagline = event.value,
                    taglineError = UiText.Empty
                )
            }
            is OrganiserTokenEventSettingEvent.EnteredDescription -> {
                _state.value = state.value.copy(
                    description = event.value,
                    descriptionError = UiText.Empty
                )
            }
            is OrganiserTokenEventSettingEvent.EnteredPreEventStartDate -> {
                _state.value = state.value.copy(
                    preEventStartDate = event.value,
                    preEventStartDateError = UiText.Empty
                )
            }
            is OrganiserTokenEventSettingEvent.EnteredPreEventEndDate -> {
                _state.value = state.value.copy(
                    preEventEndDate = event.value,
                    preEventEndDateError = UiText.Empty
                )
            }
            is OrganiserTokenEventSettingEvent.EnteredPostEventStartDate -> {
                _state.value = state.value.copy(
                    postEventStartDate = event.value,
                    postEventStartDateError = UiText.Empty
                )
            }
            is OrganiserTokenEventSettingEvent.EnteredPostEventEndDate -> {
                _state.value = state.value.copy(
                    postEventEndDate = event.value,
                    postEventEndDateError = UiText.Empty
                )
            }
            is OrganiserTokenEventSettingEvent.EnteredHowToBuyToken -> {
                _state.value = state.value.copy(
                    howToBuyTokens = event.value,
                    howToBuyTokensError = UiText.Empty
                )
            }
            is OrganiserTokenEventSettingEvent.OnShowDateOptions -> {
                // The flag is set first. When the options are being hidden, a second copy then
                // wipes the half-entered date and time inputs.
                _state.value = state.value.copy(
                    showDateOptions = event.value
                )

                if(!event.value) {
                    // Clearing these stops abandoned values and errors from reappearing or being
                    // reused the next time the date options open.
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
            is OrganiserTokenEventSettingEvent.EnteredStartDate -> {
                _state.value = state.value.copy(
                    eventStartDate = event.value,
                    eventStartDateError = UiText.Empty
                )
            }
            is OrganiserTokenEventSettingEvent.EnteredStartTime -> {
                _state.value = state.value.copy(
                    eventStartTime = event.value,
                    eventStartTimeError = UiText.Empty
                )
            }
            is OrganiserTokenEventSettingEvent.EnteredEndDate -> {
                _state.value = state.value.copy(
                    eventEndDate = event.value,
                    eventEndDateError = UiText.Empty
                )
            }
            is OrganiserTokenEventSettingEvent.EnteredEndTime -> {
                _state.value = state.value.copy(
                    eventEndTime = event.value,
                    eventEndTimeError = UiText.Empty
                )
            }
            is OrganiserTokenEventSettingEvent.OnShowPreEvent -> {
                _state.value = state.value.copy(
                    showPreEvent = event.value
                )

                // Hiding the pre-event section empties both dates, so submit sends "" for them. On
                // the next load, retrieveData treats two empty strings as a hidden section.
                if(!event.value) {
                    _state.value = state.value.copy(
                        preEventStartDate = "",
                        preEventEndDate = ""
                    )
                }
            }
            is OrganiserTokenEventSettingEvent.OnShowPostEvent -> {
                _state.value = state.value.copy(
                    showPostEvent = event.value
                )

                if(!event.value) {
                    _state.value = state.value.copy(
                        postEventStartDate = "",
                        postEventEndDate = ""
                    )
                }
            }
            is OrganiserTokenEventSettingEvent.AddEventDate -> {
                // A date entry is added only when all four date and time inputs pass validation.
                // Otherwise validateDates has already set their errors.
                if(validateDates()) {
                    // Times are passed with the source pattern "HH:mm" and the target pattern
                    // "hh:mm a". With those patterns, "14:30" becomes "02:30 PM", the same display
                    // form that loaded dates use.
                    val eventDate = EventDate(
                        startDate = state.value.eventStartDate,
                        startTime = CommonUtils.formatDateTime(state.value.eventStartTime,"HH:mm","hh:mm a"),
                        endDate = state.value.eventEndDate,
                        endTime = CommonUtils.formatDateTime(state.value.eventEndTime,"HH:mm","hh:mm a")
                    )

                    // After adding, the inputs are reset, the date options are hidden and the list
                    // error is cleared, because the list now has at least one entry.
                    _state.value = state.value.copy(
                        eventStartDate = "",
                        eventStartTime = "",
                        eventEndDate = "",
                        eventEndTime = "",
                        eventDatesError = UiText.Empty,
                        showDateOptions = false,
                        eventDates = state.value.eventDates.apply {
                            // apply changes the existing list in place and passes the same
                            // instance back to copy; no new list is created.
                            add(eventDate)
                        }
                    )
                }
            }
            is OrganiserTokenEventSettingEvent.RemoveEventDate -> {
                // MutableList.remove drops only the first entry equal to event.date. If nothing
                // matches, the list stays as it is.
                _state.value = state.value.copy(
                    eventDates = state.value.eventDates.apply {
                        remove(event.date)
                    }
                )
            }
            is OrganiserTokenEventSettingEvent.Submit -> {
                // Nothing is sent unless every required field is valid. validateFields reports the
                // problems itself.
                if(validateFields()) {
                    submit()
                }
            }
        }
    }

    /**
     * A null event here means the screen gave no JSON. The user gets a load-failure snackbar and
     * no request is made.
     */
    private suspend fun loadEvent(event:Event?) {
        if(event == null) {
            _channel.send(ResultEvent.ShowSnackbar(message = UiText.StringResource(R.string.load_data_fail)))
            return
        }

        retrieveData(
            event = event
        )
    }

    /**
     * Every validator runs, with no early exit, so all missing fields are flagged in one pass. The
     * !! checks require name, location, tagline, description and howToBuyTokens to be non-null, as
     * set by a load or by typing. The pre- and post-event dates are not validated.
     */
    private fun validateFields():Boolean {
        val nameValidationResult = validateStandardInput(
            input = state.value.name!!,
            errorMessage = UiText.StringResource(R.string.event_name_empty)
        )

        val locationValidationResult = validateStandardInput(
            input = state.value.location!!,
            errorMessage = UiText.StringResource(R.string.location_empty)
        )

        val taglineValidationResult = validateStandardInput(
            input = state.value.tagline!!,
            errorMessage = UiText.StringResource(R.string.tagline_empty)
        )

        val descriptionValidationResult = validateStandardInput(
            input = state.value.description!!,
            errorMessage = UiText.StringResource(R.string.description_of_the_event_empty)
        )

        val eventDatesResult = validateListInput(
            input = state.value.eventDates,
            errorMessage = UiText.StringResource(R.string.event_date_empty)
        )

        val howToBuyTokenResult = validateStandardInput(
            input = state.value.howToBuyTokens!!,
            errorMessage = UiText.StringResource(R.string.how_to_buy_token_empty)
        )

        // hasError is true when at least one of the six results is not valid.
        val hasError = listOf(
            nameValidationResult,
            locationValidationResult,
            taglineValidationResult,
            descriptionValidationResult,
            eventDatesResult,
            howToBuyTokenResult
        ).all {
            it.valid
        }.not()

        if(hasError) {
            // All six error fields are overwritten, so a field that is now valid gets its message
            // from its passing result.
            _state.value = state.value.copy(
                descriptionError = descriptionValidationResult.errorMessage,
                eventDatesError = eventDatesResult.errorMessage,
                howToBuyTokensError = howToBuyTokenResult.errorMessage,
                nameError = nameValidationResult.errorMessage,
                locationError = locationValidationResult.errorMessage,
                taglineError = taglineValidationResult.errorMessage
            )

            // Only real messages are kept. For example, if only the name and tagline are empty,
            // the list holds those two messages in form order.
            val list = arrayListOf(
                nameValidationResult.errorMessage,
                locationValidationResult.errorMessage,
                taglineValidationResult.errorMessage,
                descriptionValidationResult.errorMessage,
                eventDatesResult.errorMessage,
                howToBuyTokenResult.errorMessage
            ).filter {
                it != UiText.Empty
            }

            if(list.isNotEmpty()) {
                // The send is launched because this function is not suspending. The function
                // returns before the screen receives the messages.
                viewModelScope.launch {
                    _channel.send(ResultEvent.InputError(
                        messages = list
                    ))
                }
            }
        }

        // Returns true only when every field passed.
        return hasError.not()
    }

    /**
     * Works like validateFields, but only for the four inputs of the date entry being added. It is
     * used by AddEventDate, not by Submit.
     */
    private fun validateDates():Boolean {
        val eventStartDate = validateStandardInput(
            input = state.value.eventStartDate,
            errorMessage = UiText.StringResource(R.string.start_date_empty)
        )

        val eventStartTime = validateStandardInput(
            input = state.value.eventStartTime,
            errorMessage = UiText.StringResource(R.string.start_time_empty)
        )

        val eventEndDate = validateStandardInput(
            input = state.value.eventEndDate,
            errorMessage = UiText.StringResource(R.string.end_date_empty)
        )

        val eventEndTime = validateStandardInput(
            input = state.value.eventEndTime,
            errorMessage = UiText.StringResource(R.string.end_time_empty)
        )

        val hasError = listOf(
            eventStartDate,
            eventStartTime,
            eventEndDate,
            eventEndTime
        ).all {
            it.valid
        }.not()

        // State and channel are touched only on failure. A passing check leaves the existing date
        // errors as they are.
        if(hasError) {
            _state.value = state.value.copy(
                eventStartDateError = eventStartDate.errorMessage,
                eventStartTimeError = eventStartTime.errorMessage,
                eventEndDateError = eventEndDate.errorMessage,
                eventEndTimeError =  eventEndTime.errorMessage
            )

            val list = arrayListOf(
                eventStartDate.errorMessage,
                eventStartTime.errorMessage,
                eventEndDate.errorMessage,
                eventEndTime.errorMessage
            ).filter {
                it != UiText.Empty
            }

            if(list.isNotEmpty()) {
                viewModelScope.launch {
                    _channel.send(ResultEvent.InputError(
                        messages = list
                    ))
                }
            }
        }

        return hasError.not()
    }

    /**
     * With no stored user, the screen is told the session expired. Otherwise the use case's flow
     * is collected in viewModelScope, and each emission updates the loading flag and then the form
     * or the channel.
     */
    private fun retrieveData(event:Event) {
        val user = userUseCase.getUser()
        if(user != null) {
            retrieveEventInfoFormUseCase(
                user = user,
                event = event
            ).onEach { result ->
                when(result) {
                    is DataResult.Success -> {
                        // Every result except Loading clears isLoading, so the spinner stops
                        // whether the request succeeded or failed.
                        _state.value = state.value.copy(
                            isLoading = false
                        )

                        if(result.data != null) {
                            val eventInfo = result.data.eventInfo
                            // A section shows if either of its dates is non-empty. An empty start
                            // with a filled end still opens the pre-event section.
                            val showPreEvent = eventInfo.preEventStartDate.isNotEmpty() || eventInfo.preEventEndDate.isNotEmpty()
                            val showPostEvent = eventInfo.postEventStartDate.isNotEmpty() || eventInfo.postEventEndDate.isNotEmpty()

                            val eventDates = mutableListOf<EventDate>()
                            // Server times carry seconds ("HH:mm:ss") and are shown as "hh:mm a".
                            // submit reverses this, so the list always holds display-format times.
                            eventInfo.dates.forEach {
                                eventDates.add(
                                    EventDate(
                                        startDate = it.startDate,
                                        startTime = CommonUtils.formatDateTime(it.startTime,"HH:mm:ss","hh:mm a"),
                                        endDate = it.endDate,
                                        endTime = CommonUtils.formatDateTime(it.endTime,"HH:mm:ss","hh:mm a")
                                    )
                                )
                            }

                            // The full eventInfo is kept as event. submit uses it as the base for
                            // the update, and it is the only place that field gets set.
                            _state.value = state.value.copy(
                                name = eventInfo.name,
                                location = eventInfo.location,
                                tagline = eventInfo.tagline,
                                description = eventInfo.description,
                                howToBuyTokens = eventInfo.howToBuyToken,
                                eventDates = eventDates.toMutableStateList(),
                                preEventStartDate = eventInfo.preEventStartDate,
                                preEventEndDate = eventInfo.preEventEndDate,
                                postEventStartDate = eventInfo.postEventStartDate,
                                postEventEndDate = eventInfo.postEventEndDate,
                                showPreEvent = showPreEvent,
                                showPostEvent = showPostEvent,
                                event = eventInfo
                            )
                        }
                        else {
                            // A success with no data is treated as an unknown error.
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }

                    is DataResult.AuthFailed -> {
                        _state.value = state.value.copy(
                            isLoading = false
                        )
                        // An auth failure becomes a session-expired signal, falling back to the
                        // generic message when the result carries none.
                        _channel.send(ResultEvent.SessionExpired(
                            message = result.message ?: UiText.UnknownError
                        ))
                    }

                    is DataResult.Loading -> {
                        _state.value = state.value.copy(
                            isLoading = true
                        )
                    }

                    is DataResult.Failed,
                    is DataResult.Error -> {
                        _state.value = state.value.copy(
                            isLoading = false
                        )

                        _channel.send(ResultEvent.ShowSnackbar(
                            message = result.message ?: UiText.UnknownError
                        ))
                    }
                }
            }.launchIn(viewModelScope)
        }
        else {
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * Needs both a stored user and a loaded event. If either is missing, the session-expired
     * signal is sent, even when only the event is absent.
     */
    private fun submit() {
        val user = userUseCase.getUser()
        // Starting from the loaded event keeps every field the form does not edit, so the update
        // sends those fields back unchanged.
        var event = state.value.event
        event = event?.copy()

        if(user != null && event != null) {
            // Converts display times back to the server form. With the patterns "hh:mm a" to
            // "HH:mm:ss", "02:30 PM" becomes "14:30:00".
            val eventDates = arrayListOf<EventDate>()
            state.value.eventDates.forEach {
                eventDates.add(
                    EventDate(
                        startDate = it.startDate,
                        startTime = CommonUtils.formatDateTime(it.startTime,"hh:mm a","HH:mm:ss"),
                        endDate = it.endDate,
                        endTime = CommonUtils.formatDateTime(it.endTime,"hh:mm a","HH:mm:ss")
                    )
                )
            }

            // The !! checks assume all ten form fields are non-null. Hidden pre- and post-event
            // dates hold "" rather than null, because hiding those sections clears them to "".
            event = event.copy(
                name = state.value.name!!,
                tagline = state.value.tagline!!,
                location = state.value.location!!,
                description = state.value.description!!,
                howToBuyToken = state.value.howToBuyTokens!!,
                dates = eventDates,
                preEventStartDate = state.value.preEventStartDate!!,
                preEventEndDate = state.value.preEventEndDate!!,
                postEventStartDate = state.value.postEventStartDate!!,
                postEventEndDate = state.value.postEventEndDate!!
            )

            updateEventInfoUseCase(
                user = user,
                event = event
            ).onEach { result ->
                when(result) {
                    is DataResult.Success -> {
                        _state.value = state.value.copy(
                            isLoading = false
                        )

                        // Only a save status of exactly "YES" counts as success and shows the
                        // server's message as SubmitSuccess. Any other status shows the same
                        // message as a snackbar.
                        if(result.data?.saveStatus != null) {
                            if(result.data.saveStatus.status == "YES") {
                                _channel.send(ResultEvent.SubmitSuccess(
                                    message = UiText.DynamicText(
                                        text = result.data.saveStatus.message
                                    )
                                ))
                            }
                            else {
                                _channel.send(ResultEvent.ShowSnackbar(
                                    message = UiText.DynamicText(
                                        text = result.data.saveStatus.message
                                    )
                                ))
                            }
                        }
                        else {
                            // A success result with no save status is reported as an unknown
                            // error.
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }

                    is DataResult.Loading -> {
                        _state.value = state.value.copy(
                            isLoading = true
                        )
                    }

                    is DataResult.Error,
                    is DataResult.Failed -> {
                        _state.value = state.value.copy(
                            isLoading = false
                        )

                        _channel.send(ResultEvent.ShowSnackbar(
                            message = result.message ?: UiText.UnknownError
                        ))
                    }

                    is DataResult.AuthFailed -> {
                        _state.value = state.value.copy(
                            isLoading = false
                        )
                        _channel.send(ResultEvent.SessionExpired(
                            message = result.message ?: UiText.UnknownError
                        ))
                    }
                }
            }.launchIn(viewModelScope)
        }
        else {
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * The outcomes the screen collects from channel. ShowSnackbar carries one message, InputError
     * carries the validation messages, SessionExpired signals a lost session, and SubmitSuccess
     * carries the confirmation from a successful save.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText):ResultEvent()
        data class InputError(val messages: List<UiText>):ResultEvent()
        data class SessionExpired(val message: UiText):ResultEvent()
        data class SubmitSuccess(val message: UiText):ResultEvent()
    }
}
