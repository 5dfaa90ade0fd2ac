/*
 * Runs a distributor screen for picking tickets of one event. A LoadData event carries the event
 * as JSON, which Gson parses, and a fetch through the ticket picker use case follows. Its streamed
 * results fill a Compose state with the ticket list and the ticket-type dropdown. Choosing a
 * ticket type clears the list and fetches again. Selection, the range dialog and submission only
 * change state or send one-shot ResultEvents on a channel that the screen collects. The event is
 * stored in state only on a successful fetch, and SelectTicketType asserts it is non-null, so a
 * type must not be chosen before a load succeeds.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.presentation

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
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
import my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.domain.use_case.DistributorRetrieveTicketPickerUseCase

class DistributorTicketPickerViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val validateStandardInput: ValidateStandardInput,
    private val retrieveTicketPickersUseCase: DistributorRetrieveTicketPickerUseCase
) : BaseViewModel() {

    private val _state = mutableStateOf(DistributorTicketPickerState())
    /**
     * Exposed as MutableState, so outside code can write it too. Every handler here replaces the
     * whole value with copy() so that Compose sees a new state.
     */
    val state: MutableState<DistributorTicketPickerState> = _state

    /**
     * Holds the collection of the latest fetch. retrieveData cancels it before starting another,
     * so an older flow cannot keep appending tickets after a new type is chosen.
     */
    private var retrieveJob: Job? = null

    /**
     * A rendezvous channel by default: send suspends until the screen receives, so every send runs
     * in a coroutine or in suspend code. With receiveAsFlow, each event reaches a single collector
     * once.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    fun onEvent(event: DistributorTicketPickerEvent) {
        when (event) {
            is DistributorTicketPickerEvent.LoadData -> {
                // A null json gives a null event, which loadData turns into a load-failure
                // snackbar instead of a fetch.
                val evt = event.json?.let {
                    return@let Gson().fromJson<Event>(it, EventTypeToken().type)
                }

                viewModelScope.launch {
                    loadData(evt)
                }
            }

            is DistributorTicketPickerEvent.SelectTicketType -> {
                // An index of -1 means no type is chosen, so selectedTicketType becomes null and
                // the fetch sends "" as the type id. Any other index must lie within
                // ticketTypeDropdownList.
                val ticketType =
                    if (event.index != -1)
                        _state.value.ticketTypeDropdownList[event.index]
                    else
                        null
                // The ticket list is emptied here because retrieveData appends results to the
                // current list instead of replacing it.
                _state.value =
                    _state.value.copy(selectedTicketType = ticketType, selectedTicketTypeId = event.value, ticketList = SnapshotStateList())
                // The !! throws if no fetch has succeeded yet, since event is set only in the
                // Success branch.
                retrieveData(_state.value.event!!)
            }

            is DistributorTicketPickerEvent.SelectTicket -> {
                _state.value = _state.value.copy(selectedTicketSet = event.selectedTickets)
            }

            is DistributorTicketPickerEvent.Submit -> {
                viewModelScope.launch {
                    // The selection is copied into an ArrayList to match the type that Submit
                    // carries.
                    _channel.send(
                        ResultEvent.Submit(
                            ArrayList(_state.value.selectedTicketSet)
                        )
                    )
                }
            }

            is DistributorTicketPickerEvent.EnteredStartRange -> {
                // isDigitsOnly is true for an empty string, so clearing the field is accepted.
                // Input with any non-digit is ignored and the field keeps its old value.
                if (TextUtils.isDigitsOnly(event.value)) {
                    _state.value = _state.value.copy(
                        rangeStart = event.value,
                        rangeStartError = UiText.Empty
                    )
                }
            }

            is DistributorTicketPickerEvent.EnteredEndRange -> {
                if (TextUtils.isDigitsOnly(event.value))
                    _state.value = _state.value.copy(
                        rangeEnd = event.value,
                        rangeEndError = UiText.Empty
                    )
            }

            is DistributorTicketPickerEvent.OnShowDialog -> {
                // The dialog opens only when tickets are loaded. Otherwise a no-ticket snackbar is
                // sent and the dialog stays closed.
                if (event.value) {
                    if (_state.value.ticketList.isNotEmpty())
                        _state.value = _state.value.copy(isRangeSelectorDialogShowing = true)
                    else {
                        viewModelScope.launch {
                            _channel.send(
                                ResultEvent.ShowSnackbar(
                                    UiText.StringResource(
                                        R.string.no_ticket

                                    )
                                )
                            )
                        }
                    }
                } else {
                    // Closing resets both range fields and their errors, so the next opening
                    // starts blank.
                    _state.value = _state.value.copy(
                        isRangeSelectorDialogShowing = false,
                        rangeStart = "",
                        rangeStartError = UiText.Empty,
                        rangeEnd = "",
                        rangeEndError = UiText.Empty
                    )
                }
            }

            is DistributorTicketPickerEvent.OnRangeSelected -> {
                // Validation checks rangeStart and rangeEnd held in state, while OnSelectRange
                // carries event.start and event.end. The dialog is reset only when validation
                // passes.
                if (validateFields()) {
                    _state.value = _state.value.copy(
                        isRangeSelectorDialogShowing = false,
                        rangeStart = "",
                        rangeStartError = UiText.Empty,
                        rangeEnd = "",
                        rangeEndError = UiText.Empty
                    )

                    viewModelScope.launch {
                        _channel.send(
                            ResultEvent.OnSelectRange(
                                event.start,
                                event.end
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Suspends because it may send on the channel directly. A non-null event leads to a fetch that
     * runs in its own job.
     */
    private suspend fun loadData(event: Event?) {
        if (event != null)
            retrieveData(event)
        else {
            _channel.send(
                ResultEvent.ShowSnackbar(
                    UiText.StringResource(
                        R.string.load_data_fail
                    )
                )
            )
        }
    }

    sealed class ResultEvent {
        data class InputError(val messages: List<UiText>) : ResultEvent()
        data class SessionExpired(val message: UiText) : ResultEvent()
        data class ShowSnackbar(val message: UiText) : ResultEvent()
        data class Submit(val selectedTickets: ArrayList<String>) : ResultEvent()
        data class OnSelectRange(val start: String, val end: String) : ResultEvent()
    }

    /**
     * Checks both range fields with validateStandardInput. On any failure, it stores each field's
     * error in state and sends the remaining messages as one InputError. It returns true only when
     * both fields are valid.
     */
    private fun validateFields(): Boolean {
        val rangeStartResult = validateStandardInput(
            _state.value.rangeStart,
            errorMessage = UiText.StringResource(
                R.string.ticket_type_name_empty

            )
        )
        val rangeEndResult = validateStandardInput(
            _state.value.rangeEnd,
            errorMessage = UiText.StringResource(
                R.string.numbering_prefix_empty
            )
        )

        val hasError = listOf(rangeStartResult, rangeEndResult).any { !it.valid }

        if (hasError) {
            _state.value = _state.value.copy(
                rangeStartError = rangeStartResult.errorMessage,
                rangeEndError = rangeEndResult.errorMessage
            )
            // Messages equal to UiText.Empty are dropped, so a valid field adds nothing to
            // InputError.
            val errors = arrayListOf(
                rangeStartResult.errorMessage,
                rangeEndResult.errorMessage
            ).filter { it != UiText.Empty }
            if (errors.isNotEmpty()) {
                viewModelScope.launch {
                    _channel.send(ResultEvent.InputError(errors))
                }
            }
        }

        return !hasError
    }

    private fun retrieveData(event: Event) {
        // Without a user, SessionExpired is sent and any running fetch is left as it is.
        val user = userUseCase.getUser()

        if (user != null) {
            retrieveJob?.cancel()
            retrieveJob = retrieveTicketPickersUseCase(
                user,
                event.id,
                _state.value.selectedTicketType?.id ?: ""
            ).onEach { result ->
                when (result) {
                    is DataResult.Success -> {
                        // Every non-Loading result clears isLoading, and Loading sets it, so the
                        // spinner follows the latest flow emission.
                        _state.value = _state.value.copy(isLoading = false)
                        if (result.data != null) {
                            // The labels are kept for display, while the full dropdown items stay
                            // in state so that SelectTicketType can look one up by index.
                            val ticketTypes = result.data.dropdownTicketType.map {
                                it.text
                            }

                            // New tickets go after the current ones: with 3 shown and 5 fetched,
                            // the list holds 8. After SelectTicketType the list starts empty, but
                            // a repeated LoadData adds to what is already shown.
                            val list = ArrayList(_state.value.ticketList)
                            list.addAll(result.data.ticketPickerList)

                            // The event is saved here, which lets later type selections fetch
                            // again for it.
                            _state.value = _state.value.copy(
                                ticketTypesData = ArrayList(ticketTypes),
                                ticketList = list.toMutableStateList(),
                                event = event,
                                ticketTypeDropdownList = result.data.dropdownTicketType
                            )
                        } else {
                            // A Success without data is shown as an unknown error, and the state
                            // is left unchanged apart from isLoading.
                            _channel.send(
                                ResultEvent.ShowSnackbar(
                                    UiText.UnknownError
                                )
                            )
                        }
                    }

                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(isLoading = false)
                        // The server's message is used when present; otherwise a generic unknown
                        // error is shown.
                        _channel.send(
                            ResultEvent.SessionExpired(
                                result.message ?: UiText.UnknownError
                            )
                        )
                    }

                    is DataResult.Failed, is DataResult.Error -> {
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(
                            ResultEvent.ShowSnackbar(
                                result.message ?: UiText.UnknownError
                            )
                        )
                    }

                    is DataResult.Loading -> {
                        _state.value = _state.value.copy(isLoading = true)
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            // Launched because a channel send must run inside a coroutine.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

}
