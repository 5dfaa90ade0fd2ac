/*
 * Backs an organiser's ticket-picking screen. A JSON-encoded event from LoadData is parsed, and
 * tickets plus a ticket-type dropdown are then fetched for the signed-in user through a retrieval
 * use case. That use case's flow of DataResult values is folded into one Compose state object.
 * One-off outcomes (submitted tickets, a chosen numeric range, snackbars, input errors and session
 * expiry) leave through a channel the screen collects. Choosing a ticket type clears the ticket
 * list and re-runs retrieval filtered by that type, cancelling the previous collection so only the
 * newest flow writes state.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.presentation

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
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
import my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.domain.use_case.OrganiserRetrieveTicketPickerUseCase

@HiltViewModel
class OrganiserTicketPickerViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val validateStandardInput: ValidateStandardInput,
    private val retrieveTicketPickersUseCase: OrganiserRetrieveTicketPickerUseCase
) : BaseViewModel() {

    /**
     * Every handler replaces the whole state with a copy rather than mutating it, so each change
     * is a single observable write.
     */
    private val _state = mutableStateOf(OrganiserTicketPickerState())
    val state: MutableState<OrganiserTicketPickerState> = _state

    /**
     * A default Channel is rendezvous: each send suspends until the screen receives it, which is
     * why sends from non-suspending handlers are wrapped in viewModelScope.launch. With
     * receiveAsFlow each element goes to only one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    /**
     * Keeps the running collection of the retrieval flow so a later retrieveData call can cancel
     * it before starting a new one.
     */
    private var retrieveJob: Job? = null

    fun onEvent(event: OrganiserTicketPickerEvent) {
        when (event) {
            is OrganiserTicketPickerEvent.LoadData -> {
                val json = event.json
                // A missing payload skips parsing, and loadData then reports a load failure
                // instead of fetching.
                val retrievedEvent = if (json != null) {
                    // The anonymous TypeToken subclass supplies the reflected Event type that Gson
                    // deserialises into.
                    Gson().fromJson<Event>(json, object : TypeToken<Event>() {}.type)
                } else {
                    null
                }
                viewModelScope.launch {
                    loadData(retrievedEvent)
                }
            }

            is OrganiserTicketPickerEvent.SelectTicketType -> {
                // An index of -1 means no ticket type. The null it produces makes retrieveData
                // send an empty type id. Any other index must be valid for ticketTypeDropdownList.
                val selectedTicketType = if (event.index != -1) {
                    _state.value.ticketTypeDropdownList[event.index]
                } else {
                    null
                }

                // ticketList is emptied because retrieveData appends new results to the current
                // list, and tickets of the previous type would otherwise stay.
                _state.value = _state.value.copy(
                    selectedTicketType = selectedTicketType,
                    selectTicketType = event.value,
                    ticketList = SnapshotStateList()
                )

                // Depends on state.event, which is written only after a retrieval succeeds with
                // non-null data.
                retrieveData(_state.value.event!!)
            }

            is OrganiserTicketPickerEvent.SelectTicket -> {
                _state.value = _state.value.copy(
                    selectedTicketSet = event.selectedTickets
                )
            }

            is OrganiserTicketPickerEvent.Submit -> {
                viewModelScope.launch {
                    // The set is copied into a new ArrayList, so the emitted event holds the
                    // selection as it was at submission.
                    _channel.send(ResultEvent.Submit(ArrayList(_state.value.selectedTicketSet)))
                }
            }

            is OrganiserTicketPickerEvent.EnteredStartRange -> {
                // Input with any non-digit is ignored and the previous value stays, e.g. "12a" is
                // rejected and "12" accepted. An accepted edit clears that field's error.
                if (TextUtils.isDigitsOnly(event.value)) {
                    _state.value = _state.value.copy(
                        rangeStart = event.value,
                        rangeStartErrorMessage = UiText.Empty
                    )
                }
            }

            is OrganiserTicketPickerEvent.EnteredEndRange -> {
                if (TextUtils.isDigitsOnly(event.value)) {
                    _state.value = _state.value.copy(
                        rangeEnd = event.value,
                        rangeEndErrorMessage = UiText.Empty
                    )
                }
            }

            is OrganiserTicketPickerEvent.OnShowDialog -> {
                // The dialog opens only once tickets are loaded, otherwise a snackbar is sent.
                // Closing it clears both fields and their errors so the next opening starts blank.
                if (event.value) {
                    if (_state.value.ticketList.isNotEmpty()) {
                        _state.value = _state.value.copy(
                            showRangeDialog = true
                        )
                    } else {
                        viewModelScope.launch {
                            _channel.send(
                                ResultEvent.ShowSnackbar(UiText.StringResource(R.string.no_ticket))
                            )
                        }
                    }
                } else {
                    _state.value = _state.value.copy(
                        showRangeDialog = false,
                        rangeStart = "",
                        rangeStartErrorMessage = UiText.Empty,
                        rangeEnd = "",
                        rangeEndErrorMessage = UiText.Empty
                    )
                }
            }

            is OrganiserTicketPickerEvent.OnRangeSelected -> {
                // On failure the dialog stays open with the errors validateFields wrote. On
                // success the dialog's fields are cleared first, so the emitted range comes from
                // the event's start and end, not from state.
                if (validateFields()) {
                    _state.value = _state.value.copy(
                        showRangeDialog = false,
                        rangeStart = "",
                        rangeStartErrorMessage = UiText.Empty,
                        rangeEnd = "",
                        rangeEndErrorMessage = UiText.Empty
                    )
                    viewModelScope.launch {
                        _channel.send(ResultEvent.OnSelectRange(event.start, event.end))
                    }
                }
            }
        }
    }

    /**
     * A null event here comes from LoadData receiving no JSON.
     */
    private suspend fun loadData(event: Event?) {
        if (event != null) {
            retrieveData(event)
        } else {
            _channel.send(
                ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail))
            )
        }
    }

    /**
     * Returns true only when both range fields pass validateStandardInput.
     */
    private fun validateFields(): Boolean {
        val rangeStartResult = validateStandardInput(
            _state.value.rangeStart,
            UiText.StringResource(R.string.ticket_type_name_empty),
        )

        val rangeEndResult =
            validateStandardInput(
                _state.value.rangeEnd,
                UiText.StringResource(R.string.numbering_prefix_empty),
            )

        // any is true when at least one field fails. The also block acts on that failure flag, and
        // not() turns it into a pass flag. For example, with start "5" and end "", any is true, so
        // errors are stored, InputError carries the end message and the result is false.
        return listOf(rangeStartResult, rangeEndResult).any {
            !it.valid
        }.also {
            if (it) {
                _state.value = _state.value.copy(
                    rangeStartErrorMessage = rangeStartResult.errorMessage,
                    rangeEndErrorMessage = rangeEndResult.errorMessage
                )
                val uiTextList = mutableListOf<UiText>()
                uiTextList.add(rangeStartResult.errorMessage)
                uiTextList.add(rangeEndResult.errorMessage)

                // Empty messages are dropped so InputError lists only failed fields. Nothing is
                // sent if all are empty.
                val resultList = uiTextList.filter { value ->
                    value != UiText.Empty
                }

                if (resultList.isNotEmpty()) {
                    viewModelScope.launch {
                        _channel.send(ResultEvent.InputError(resultList))
                    }
                }
            }
        }.not()
    }

    private fun retrieveData(event: Event) {
        val user = userUseCase.getUser()
        // Without a stored user no request is made and the screen is told the session expired.
        if (user != null) {
            // Cancels the previous collection so a slower earlier request cannot overwrite state
            // after a newer ticket type was chosen.
            retrieveJob?.cancel()
            // When no ticket type is selected, the type id is sent as an empty string.
            retrieveJob = retrieveTicketPickersUseCase(
                user,
                event.id,
                _state.value.selectedTicketType?.id ?: ""
            ).onEach { result ->
                when (result) {
                    is DataResult.Success -> {
                        // Loading is cleared before the null check, so a Success without data
                        // still hides the progress state.
                        _state.value = _state.value.copy(
                            isLoading = false
                        )
                        if (result.data != null) {
                            val list = result.data.dropdownTicketType.map {
                                it.text
                            }

                            // New tickets are appended to the current list. The list is reset only
                            // by SelectTicketType, so repeated results for one type accumulate.
                            val mutableList = ArrayList(_state.value.ticketList)
                            mutableList.addAll(result.data.ticketPickerList)

                            // Storing the event here is what SelectTicketType later reads when it
                            // re-fetches.
                            _state.value = _state.value.copy(
                                ticketTypeDropdownItemList = ArrayList(list),
                                ticketTypeDropdownList = result.data.dropdownTicketType,
                                ticketList = mutableList.toMutableStateList(),
                                event = event
                            )
                        } else {
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(
                            isLoading = false
                        )
                        // Falls back to a generic error text when the result carries no message.
                        _channel.send(
                            ResultEvent.SessionExpired(
                                result.message ?: UiText.UnknownError
                            )
                        )
                    }
                    is DataResult.Error,
                    is DataResult.Failed -> {
                        // Error and Failed are handled alike: loading stops and the message, or a
                        // generic one, is shown as a snackbar.
                        _state.value = _state.value.copy(
                            isLoading = false
                        )
                        _channel.send(
                            ResultEvent.ShowSnackbar(
                                result.message ?: UiText.UnknownError
                            )
                        )
                    }
                    is DataResult.Loading -> {
                        _state.value = _state.value.copy(
                            isLoading = true
                        )
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            // Launched because sending on the rendezvous channel suspends and retrieveData is not
            // a suspend function.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * One-off outcomes for the screen. Submit carries the selected ticket values, and
     * OnSelectRange carries the raw start and end strings as entered in the range dialog.
     */
    sealed class ResultEvent {
        data class Submit(val selectedTickets: ArrayList<String>) : ResultEvent()
        data class ShowSnackbar(val message: UiText) : ResultEvent()
        data class SessionExpired(val message: UiText) : ResultEvent()
        data class InputError(
            val messages: List<UiText>
        ) : ResultEvent()
        data class OnSelectRange(val start: String, val end: String) : ResultEvent()
    }
}
