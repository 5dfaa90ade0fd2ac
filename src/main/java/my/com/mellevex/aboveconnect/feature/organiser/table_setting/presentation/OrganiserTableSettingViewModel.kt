/*
 * Holds the state of the organiser table-setting screen and turns UI events into state changes,
 * data loads and one-off messages. A load starts from an Event passed as JSON. retrieveData then
 * resets the tagging UI and collects the ticket-list use case, storing the dropdowns, ticket
 * groups, tags and the event itself in the Compose state. Changing a ticket type, distributor or
 * view mode reruns that fetch with the current filters. Tagging takes a tag from the dialog,
 * checks it, sends it with the selected tickets, and refetches when the server accepts it.
 * Snackbars, session expiry and selection resets go out through a channel for the UI to collect.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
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
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.use_case.OrganiserRetrieveTableSettingListUseCase
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.use_case.OrganiserTagTicketListUseCase

/**
 * Each use case returns a flow of DataResult that this class collects in viewModelScope.
 */
@HiltViewModel
class OrganiserTableSettingViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val validateStandardInput: ValidateStandardInput,
    private val retrieveTicketListUseCase: OrganiserRetrieveTableSettingListUseCase,
    private val tagTicketListUseCase: OrganiserTagTicketListUseCase
): BaseViewModel() {
    /**
     * Every update replaces the whole state with a copy, so Compose readers of state recompose on
     * each change.
     */
    private val _state = mutableStateOf(OrganiserTableSettingState())
    val state: MutableState<OrganiserTableSettingState>
        get() = _state

    /**
     * One-shot messages for the UI; unlike state, they are not replayed once they have been
     * handled.
     */
    sealed class ResultEvent {
        data class SessionExpired(val message: UiText): ResultEvent()
        data class ShowSnackbar(val message: UiText): ResultEvent()
        data object ResetSelectedTickets: ResultEvent()
        data class InputError(val messages: List<UiText>): ResultEvent()
    }

    /**
     * Created with the default rendezvous capacity, so each send suspends until the UI's collector
     * takes the event. That is why sends run inside launched coroutines.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    /**
     * Holds the current ticket-list collection so that a new fetch can cancel it. Only the latest
     * filter combination then writes to state.
     */
    private var retrieveJob: Job? = null

    fun onEvent(event: OrganiserTableSettingEvent) {
        when (event) {
            is OrganiserTableSettingEvent.LoadEvent -> {
                // A null or absent json gives a null eventModel, which loadEvent reports as
                // load_data_fail.
                val eventModel: Event? = event.json?.let { json ->
                    val type = EventTypeToken().type
                    Gson().fromJson(json, type)
                }

                viewModelScope.launch {
                    loadEvent(eventModel)
                }
            }
            is OrganiserTableSettingEvent.SelectTicketType -> {
                // An index of -1 means no dropdown item is chosen. The selection becomes null, and
                // retrieveData then sends "" as its id.
                val selectedTicketType = if(event.index != -1) {
                    _state.value.ticketTypeDropdownList[event.index]
                } else {
                    null
                }

                _state.value = _state.value.copy(
                    selectedTicketType = selectedTicketType,
                    ticketType = event.value
                )

                // The list is refetched only once both text fields are non-empty. The event must
                // already be in state from an earlier successful retrieve, since only
                // retrieveData's success branch stores it.
                if(_state.value.ticketType.isNotEmpty() && _state.value.distributor.isNotEmpty()) {
                    _state.value = _state.value.copy(ticketList = arrayListOf())
                    retrieveData(_state.value.event!!)
                }
            }
            is OrganiserTableSettingEvent.SelectDistributor -> {
                val selectedDistributor = if(event.index != -1) {
                    _state.value.distributorDropdownList[event.index]
                } else {
                    null
                }

                _state.value = _state.value.copy(
                    selectedDistributor = selectedDistributor,
                    distributor = event.value
                )

                // Same rule as for ticket type: both filters must be filled before a refetch, and
                // the stored event must exist.
                if(_state.value.ticketType.isNotEmpty() && _state.value.distributor.isNotEmpty()) {
                    _state.value = _state.value.copy(ticketList = arrayListOf())
                    retrieveData(_state.value.event!!)
                }
            }
            is OrganiserTableSettingEvent.OnToggleViewMode -> {
                // A view-mode change always refetches, whether or not the filters are filled.
                _state.value = _state.value.copy(viewMode = event.viewMode)
                retrieveData(_state.value.event!!)
            }
            is OrganiserTableSettingEvent.SelectTicket -> {
                // Replaces the whole selection with the set the UI reports, rather than merging
                // it.
                _state.value = _state.value.copy(selectedTicketSet = event.selectedTickets)
            }
            is OrganiserTableSettingEvent.OnShowDialog -> {
                // Opening or closing the dialog both start it from an empty tag with no error
                // shown.
                _state.value = _state.value.copy(
                    isShowDialog = event.visible,
                    tag = "",
                    tagError = UiText.Empty
                )
            }
            is OrganiserTableSettingEvent.OnTaggingClick -> {
                // Entering or leaving tagging mode also tells the UI to clear any tickets it has
                // marked.
                _state.value = _state.value.copy(isTagging = event.tagging)

                viewModelScope.launch {
                    _channel.send(ResultEvent.ResetSelectedTickets)
                }
            }
            is OrganiserTableSettingEvent.OnEnteredTag -> {
                // Only letters and digits are accepted; otherwise the input is ignored
                run loop@ {
                    event.value.forEach {
                        if (!it.isLetterOrDigit()) {
                            return@loop
                        }
                    }

                    _state.value = _state.value.copy(
                        tag = event.value,
                        tagError = UiText.Empty
                    )
                }
            }
            is OrganiserTableSettingEvent.OnTagSubmit -> {
                // Submission goes ahead only when the tag passes validation. On failure,
                // validateInputs has already set tagError.
                if (validateInputs()) tagTicketList()
            }
        }
    }

    /**
     * Suspends only while sending the snackbar; retrieveData itself starts its own coroutines.
     */
    private suspend fun loadEvent(event: Event?) {
        if(event != null) {
            retrieveData(event)
        } else {
            _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
        }
    }

    /**
     * Called for the first load, for filter and view-mode changes, and after a successful tag. It
     * first closes the dialog, leaves tagging mode and empties the lists, then fetches again.
     */
    private fun retrieveData(event: Event) {
        val user = userUseCase.getUser()

        _state.value = _state.value.copy(
            isTagging = false,
            isShowDialog = false,
            tag = "",
            tagError = UiText.Empty,
            ticketList = arrayListOf(),
            tagList = arrayListOf()
        )

        // retrieveData is not a suspend function, so the suspending send runs in its own
        // coroutine.
        viewModelScope.launch {
            _channel.send(ResultEvent.ResetSelectedTickets)
        }

        if(user != null) {
            // Cancelling first keeps an older, slower response from overwriting the results of a
            // newer query.
            retrieveJob?.cancel()
            // Filters come from current state. An unselected dropdown is sent as an empty id.
            retrieveJob = retrieveTicketListUseCase(
                user,
                event.id,
                _state.value.selectedTicketType?.id ?: "",
                _state.value.selectedDistributor?.id ?: "",
                _state.value.viewMode
            ).onEach { result ->
                when (result) {
                    is DataResult.Success -> {
                        // Loading ends before the data is checked, so a null payload also clears
                        // the spinner.
                        _state.value = _state.value.copy(
                            isLoading = false,
                        )
                        // Each dropdown keeps its full items for id lookup by index, plus a
                        // parallel list of display texts with the same order.
                        result.data?.let { tableSettingListResponse ->
                            val ticketTypeStringList = tableSettingListResponse.dropdownTicketType.map { it.text }
                            val distributorStringList = tableSettingListResponse.dropdownDistributor.map { it.text }

                            // Counts tickets across all ticket groups. Groups holding 3 and 2
                            // tickets give totalTickets "5".
                            var totalTableCount = 0

                            tableSettingListResponse.ticketList.forEach { eachTicketList ->
                                totalTableCount += eachTicketList.groupingTicketList.count()
                            }

                            // This is the only place the event is written into state. Later
                            // filter, view-mode and tag actions depend on it.
                            _state.value = _state.value.copy(
                                ticketTypeDropdownList = tableSettingListResponse.dropdownTicketType,
                                ticketTypeList = ArrayList(ticketTypeStringList),
                                distributorDropdownList = tableSettingListResponse.dropdownDistributor,
                                distributorList = ArrayList(distributorStringList),
                                ticketList = tableSettingListResponse.ticketList,
                                totalTickets = totalTableCount.toString(),
                                tagList = ArrayList(tableSettingListResponse.ticketList.map { it.grouping }.filter { it != "No Tag" }),
                                event = event
                            )
                        } ?: run {
                            // A success with no payload is shown as an unknown error.
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(
                            isLoading = false,
                        )
                        // A missing server message falls back to the generic unknown-error text.
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Failed,
                    is DataResult.Error -> {
                        _state.value = _state.value.copy(
                            isLoading = false,
                        )
                        // Failed and Error are handled the same way: a snackbar with the server
                        // message or a generic error.
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Loading -> {
                        _state.value = _state.value.copy(
                            isLoading = true,
                        )
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * Only the tag is checked. Example: for an empty tag, validateStandardInput is given tag_empty
     * as its message; a failing result sets tagError and returns false.
     */
    private fun validateInputs(): Boolean {
        var isValid = true
        val errorMessages = mutableListOf<UiText>()

        val tagValidationResult = validateStandardInput(
            _state.value.tag,
            UiText.StringResource(R.string.tag_empty)
        )

        if (!tagValidationResult.valid) {
            _state.value = _state.value.copy(tagError = tagValidationResult.errorMessage)
            isValid = false
            // A failing result with an Empty message still blocks submission, but adds nothing to
            // the InputError list.
            if (tagValidationResult.errorMessage != UiText.Empty) {
                errorMessages.add(tagValidationResult.errorMessage)
            }
        }

        // InputError is emitted only when at least one message was collected.
        if (errorMessages.isNotEmpty()) {
            viewModelScope.launch {
                _channel.send(ResultEvent.InputError(errorMessages))
            }
        }

        return isValid
    }

    /**
     * Sends the dialog's tag for every ticket currently selected, then reacts to the server's
     * tagging status. Unlike the retrieve job, this collection is not stored or cancelled.
     */
    private fun tagTicketList() {
        val user = userUseCase.getUser()
        // The tag is read before the state reset below clears it.
        val tag = _state.value.tag

        _state.value = _state.value.copy(
            isShowDialog = false,
            tag = "",
            tagError = UiText.Empty
        )

        if(user != null) {
            // Relies on a prior successful retrieve having stored the event.
            val event = _state.value.event!!

            tagTicketListUseCase(
                user,
                event.id,
                tag,
                _state.value.selectedTicketSet.toList()
            ).onEach { result ->
                when(result) {
                    is DataResult.Success -> {
                        _state.value = _state.value.copy(
                            isLoading = false,
                        )

                        if(result.data != null) {
                            val response = result.data

                            // The server's own status message is shown whether or not the tagging
                            // was applied.
                            _channel.send(ResultEvent.ShowSnackbar(UiText.DynamicText(response.ticketTaggingStatus.message)))

                            // Only a "YES" status triggers a refetch. That refetch also leaves
                            // tagging mode and clears the selection.
                            if(response.ticketTaggingStatus.status == "YES") {
                                retrieveData(event)
                            }
                        } else {
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(
                            isLoading = false,
                        )
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Loading -> {
                        _state.value = _state.value.copy(
                            isLoading = true,
                        )
                    }
                    else -> {
                        _state.value = _state.value.copy(
                            isLoading = false,
                        )
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            // With no stored user, nothing is sent to the server and the UI is told the session
            // has expired.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }
}
