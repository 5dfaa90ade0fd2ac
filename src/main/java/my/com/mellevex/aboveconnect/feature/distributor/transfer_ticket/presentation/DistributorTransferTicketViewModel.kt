/*
 * Runs the screen that transfers or sells tickets for one loaded event to another user, named by
 * username. The UI sends DistributorTransferTicketEvent values to onEvent. LoadEvent stores the
 * event and then fetches autocomplete usernames. Text entries update fields and clear their
 * errors. Transfer and Sell run only after both fields pass validation. Each remote call is a
 * use-case flow collected in viewModelScope, which maps Loading, Success, AuthFailed, Failed and
 * Error onto isLoading and one-shot ResultEvent messages. The transfer, sell and list calls read
 * the stored event, so LoadEvent must come first; without it they emit SessionExpired.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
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
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.domain.use_case.DistributorGetAutoCompleteTransferListUseCase
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.domain.use_case.DistributorSellTicketUseCase
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.domain.use_case.DistributorTransferTicketUseCase

@HiltViewModel
class DistributorTransferTicketViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val validateStandardInput: ValidateStandardInput,
    private val getAutoCompleteTransferListUseCase: DistributorGetAutoCompleteTransferListUseCase,
    private val transferTicketUseCase: DistributorTransferTicketUseCase,
    private val sellTicketUseCase: DistributorSellTicketUseCase
) : BaseViewModel() {

    /**
     * Holds every field the screen shows; each update replaces the whole value with a data-class
     * copy, so Compose sees a new object and recomposes.
     */
    private val _state = mutableStateOf(DistributorTransferTicketState())
    val state: MutableState<DistributorTransferTicketState> = _state

    /**
     * A default Channel is rendezvous, so send suspends until the UI collects. receiveAsFlow hands
     * each message to a single collector with no replay, which suits snackbars and navigation.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    fun onEvent(event: DistributorTransferTicketEvent) {
        when (event) {
            is DistributorTransferTicketEvent.LoadEvent -> {
                // A null json gives a null event, and loadEvent reports that as a load failure
                // instead of throwing.
                val eventObj: Event? = event.json?.let {
                    Gson().fromJson<Event>(it, EventTypeToken().type)
                }
                // Launched in a coroutine because loadEvent may suspend on the channel send.
                viewModelScope.launch {
                    loadEvent(eventObj)
                }
            }
            is DistributorTransferTicketEvent.EnteredTicketSelection -> {
                // Counts tickets by splitting on commas: "A1,B2" gives 2. An empty string splits
                // to a single empty item, so it is cleared to give a count of 0.
                val ticketSelectionList = event.value.split(",").toMutableList()
                if (ticketSelectionList.size == 1 && ticketSelectionList[0].isEmpty()) {
                    ticketSelectionList.clear()
                }
                // Keeps the raw text for the field, clears any earlier validation error and stores
                // the count as text.
                _state.value = _state.value.copy(
                    ticketSelection = event.value,
                    ticketSelectionError = UiText.Empty,
                    totalTicket = ticketSelectionList.size.toString()
                )
            }
            is DistributorTransferTicketEvent.EnteredRecipientUsername -> {
                _state.value = _state.value.copy(
                    targetUserName = event.value,
                    targetUserNameError = UiText.Empty
                )
            }
            is DistributorTransferTicketEvent.OnShowSellDialog -> {
                _state.value = _state.value.copy(
                    isConfirmSellDialogVisible = event.value
                )
            }
            is DistributorTransferTicketEvent.OnShowTransferDialog -> {
                _state.value = _state.value.copy(
                    isConfirmTransferDialogVisible = event.value
                )
            }
            is DistributorTransferTicketEvent.Transfer -> {
                // On failure validateFields has already set field errors and sent InputError, so
                // nothing else is done here.
                if (validateFields()) {
                    transfer()
                }
            }
            is DistributorTransferTicketEvent.Sell -> {
                if (validateFields()) {
                    sell()
                }
            }
        }
    }

    /**
     * Stores the parsed event before fetching the list, because retrieveList reads the event back
     * from state.
     */
    private suspend fun loadEvent(events: Event?) {
        if (events != null) {
            _state.value = _state.value.copy(
                event = events
            )
            retrieveList()
        } else {
            _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
        }
    }

    /**
     * Validates both inputs every time, without short-circuiting, so both field errors can appear
     * together; returns true only when both are valid.
     */
    private fun validateFields(): Boolean {
        val ticketSelectionResult = validateStandardInput.invoke(
            state.value.ticketSelection,
            errorMessage = UiText.StringResource(R.string.ticket_selection_empty)
        )

        val targetUserNameResult = validateStandardInput.invoke(
            state.value.targetUserName,
            errorMessage = UiText.StringResource(R.string.recipient_username_empty)
        )

        val hasError = listOf(
            ticketSelectionResult, targetUserNameResult
        ).any { !it.valid }

        if (hasError){
            // Writes both results' messages, so a field that passed gets its own result's message
            // beside the failing one.
            _state.value = _state.value.copy(
                ticketSelectionError = ticketSelectionResult.errorMessage,
                targetUserNameError = targetUserNameResult.errorMessage
            )

            // Drops UiText.Empty entries, so the InputError event lists only the fields that
            // actually failed.
            val errorMessageList = listOf(
                ticketSelectionResult.errorMessage,
                targetUserNameResult.errorMessage
            ).filterNot { it == UiText.Empty }

            if (errorMessageList.isNotEmpty()){
                // Sent from a coroutine because this function is not suspending and a rendezvous
                // send waits for the collector.
                viewModelScope.launch {
                    _channel.send(ResultEvent.InputError(errorMessageList))
                }
            }
        }

        return !hasError
    }

    /**
     * Needs a stored user and a loaded event. The ticket list comes from splitting the selection
     * text, so "A1,B2" is sent as [A1, B2].
     */
    private fun transfer(){
        val user = userUseCase.getUser()
        val eventData = state.value.event
        
        if (user != null && eventData != null) {
            // onEach handles every emission and launchIn starts collection in viewModelScope, so
            // the call is cancelled when the ViewModel is cleared.
            transferTicketUseCase.invoke(
                user = user,
                eventId = eventData.id,
                toUserName = state.value.targetUserName,
                ticketList = ArrayList(_state.value.ticketSelection.split(","))
            ).onEach { result ->
                when(result) {
                    is DataResult.Success -> {
                        // Loading is cleared before the payload is inspected, so the spinner stops
                        // even when data is null.
                        _state.value = _state.value.copy(isLoading = false)
                        // The let returns the result of send rather than null, so the elvis branch
                        // runs only when data itself is null.
                        result.data?.let { data ->
                            val status = data.ticketTransferStatus.status
                            val message = data.ticketTransferStatus.message
                            
                            // Only status "YES" resets the form. Any other status keeps the inputs
                            // for a retry, and the server's message is shown in both cases.
                            if (status == "YES") {
                                _state.value = _state.value.copy(
                                    ticketSelection = "",
                                    totalTicket = "0",
                                    targetUserName = ""
                                )
                            }
                            
                            _channel.send(ResultEvent.ShowSnackbar(UiText.DynamicText(message)))
                        } ?: _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = state.value.copy(isLoading = false)
                        // An auth failure becomes SessionExpired, using the result's message or
                        // UnknownError when it has none.
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Failed,
                    is DataResult.Error -> {
                        // Failed and Error share one path: the loading flag is cleared and a
                        // snackbar shows the message.
                        _state.value = state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Loading -> {
                        // Loading only raises the flag. Success or any failure branch lowers it
                        // again.
                        _state.value = state.value.copy(
                            isLoading = true
                        )
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            // With no user or no loaded event the call is never made, and the UI is told the
            // session expired.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * Follows the same flow as transfer but calls the sell use case and reads ticketSellStatus,
     * with the same username and comma-split ticket list.
     */
    private fun sell(){
        val user = userUseCase.getUser()
        val eventData = state.value.event
        
        if (user != null && eventData != null) {
            sellTicketUseCase.invoke(
                user = user,
                eventId = eventData.id,
                toUserName = state.value.targetUserName,
                ticketList = ArrayList(_state.value.ticketSelection.split(","))
            ).onEach { result ->
                when(result) {
                    is DataResult.Success -> {
                        _state.value = _state.value.copy(isLoading = false)
                        result.data?.let { data ->
                            val status = data.ticketSellStatus.status
                            val message = data.ticketSellStatus.message
                            
                            // As with transfer, only "YES" clears the selection, count and
                            // recipient.
                            if (status == "YES") {
                                _state.value = _state.value.copy(
                                    ticketSelection = "",
                                    totalTicket = "0",
                                    targetUserName = ""
                                )
                            }
                            
                            _channel.send(ResultEvent.ShowSnackbar(UiText.DynamicText(message)))
                        } ?: _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Failed,
                    is DataResult.Error -> {
                        _state.value = state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Loading -> {
                        _state.value = state.value.copy(
                            isLoading = true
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
     * Fills distributorList with the usernames from the transfer list, for the recipient field's
     * autocomplete. It runs once per LoadEvent.
     */
    private fun retrieveList(){
        val user = userUseCase.getUser()
        val eventData = state.value.event
        
        if (user != null && eventData != null) {
            getAutoCompleteTransferListUseCase.invoke(
                user = user,
                eventId = eventData.id
            ).onEach { result ->
                when(result) {
                    is DataResult.Success -> {
                        _state.value = _state.value.copy(isLoading = false)
                        // A Success with null data leaves distributorList unchanged and shows
                        // UnknownError.
                        result.data?.let { data ->
                            _state.value = _state.value.copy(
                                distributorList = ArrayList(data.transferList.map { it.userName })
                            )
                        } ?: _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Failed,
                    is DataResult.Error -> {
                        _state.value = state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Loading -> {
                        _state.value = state.value.copy(
                            isLoading = true
                        )
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            // Same missing user or event path as transfer and sell.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * One-shot messages for the UI: a snackbar text, a session expiry carrying its message, or the
     * list of validation errors.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText) : ResultEvent()
        data class SessionExpired(val message: UiText) : ResultEvent()
        data class InputError(val messages: List<UiText>) : ResultEvent()
    }
}
