/*
 * Runs an organiser screen that sends selected tickets of one event to a recipient username,
 * either as a transfer or as a sale. A LoadEvent carrying event JSON must come first: it stores
 * the parsed Event and then fetches usernames for autocomplete, and every later request reads that
 * stored event. Input events rewrite the Compose state and clear field errors. Transfer and Sell
 * validate both fields before collecting a use-case flow, whose DataResult emissions toggle the
 * progress bar and become one-shot ResultEvents sent through a channel.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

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
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.domain.use_case.OrganiserGetAutoCompleteTransferListUseCase
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.domain.use_case.OrganiserSellTicketUseCase
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.domain.use_case.OrganiserTransferTicketUseCase

/**
 * Hilt builds this with the user lookup, the input validator and the three organiser use cases.
 * All coroutines and flow collections run in viewModelScope, so they are cancelled when the view
 * model is cleared.
 */
@HiltViewModel
class OrganiserTransferTicketViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val validateStandardInput: ValidateStandardInput,
    private val getAutoCompleteTransferListUseCase: OrganiserGetAutoCompleteTransferListUseCase,
    private val transferTicketUseCase: OrganiserTransferTicketUseCase,
    private val sellTicketUseCase: OrganiserSellTicketUseCase
): BaseViewModel(){

    /**
     * Holds the whole screen as one immutable value. Every update assigns a copy, so Compose
     * readers of state recompose on each change.
     */
    private val _state = mutableStateOf(
        OrganiserTransferTicketState()
    )
    /**
     * Exposed as the same MutableState object as _state rather than a read-only view.
     */
    val state: MutableState<OrganiserTransferTicketState> = _state

    /**
     * A default Channel has no buffer, so each send suspends until the UI collects it. Through
     * receiveAsFlow each event reaches only one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    /**
     * Single entry point from the UI. Each branch either edits state synchronously or starts
     * asynchronous work.
     */
    fun onEvent(event: OrganiserTransferTicketEvent) {
        when (event) {
            is OrganiserTransferTicketEvent.LoadEvent -> {
                // A null json leaves eventObj null, and loadEvent then reports a load failure
                // instead of storing an event.
                val eventObj: Event? = event.json?.let {
                    (
                            Gson().fromJson<Event>(
                                it,
                                object : TypeToken<Event>() {}.type
                            )
                            )
                }

                // Launched because loadEvent may suspend on the channel send.
                viewModelScope.launch {
                    loadEvent(eventObj)
                }
            }

            is OrganiserTransferTicketEvent.EnteredTicketSelection -> {
                // The selection is comma-separated; an empty string means nothing is selected
                val selectedTickets = ArrayList(event.value.split(","))
                // Example: "A,B" gives 2 entries. "" splits into one empty entry, which the check
                // below removes, giving 0. Note that "A," gives 2, since the trailing empty entry
                // is kept.
                val list = mutableListOf<String>()
                list.addAll(selectedTickets)
                if (list.size == 1 && list[0].isEmpty()){
                    list.clear()
                }
                // The count is stored as text. The selection error is cleared on every edit, so a
                // stale error disappears once the user changes the field.
                _state.value = state.value.copy(
                    ticketSelection = event.value,
                    ticketSelectionError = UiText.Empty,
                    totalTicket = list.size.toString()

                )

            }

            is OrganiserTransferTicketEvent.EnteredRecipientUsername -> {
                // Editing the recipient clears its error, just as the ticket selection does.
                _state.value = state.value.copy(
                    targetUserName = event.value,
                    targetUserNameError = UiText.Empty
                )
            }

            is OrganiserTransferTicketEvent.OnShowSellDialog -> {
                // Only toggles dialog visibility. Confirming the sale arrives separately as Sell.
                _state.value = state.value.copy(
                    isConfirmSellDialogVisible = event.value
                )
            }

            is OrganiserTransferTicketEvent.OnShowTransferDialog -> {
                // Only toggles dialog visibility. Confirming the transfer arrives separately as
                // Transfer.
                _state.value = state.value.copy(
                    isConfirmTransferDialogVisible = event.value
                )
            }

            is OrganiserTransferTicketEvent.Transfer-> {
                // On failure validateFields has already written the field errors and queued the
                // messages, so nothing more is done here.
                if (validateFields()) {
                    transfer()
                }
            }

            is OrganiserTransferTicketEvent.Sell -> {
                // Uses the same two checks as Transfer, because the sell call also takes the
                // recipient and ticket list.
                if (validateFields()) {
                    sell()
                }
            }
        }
    }

    /**
     * The event must be stored before retrieveList runs, because retrieveList reads it back from
     * state and would otherwise report an expired session.
     */
    private suspend fun loadEvent(event: Event?) {
        if (event != null) {
            _state.value = state.value.copy(
                event = event
            )

            retrieveList()
        } else {
            _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
        }
    }

    /**
     * Runs both validators every time, so both field errors can show at once. Returns true only
     * when neither result is invalid.
     */
    private fun validateFields(): Boolean {
        val ticketSelectionValidation = validateStandardInput(
            state.value.ticketSelection,
            UiText.StringResource(R.string.ticket_selection_empty)
        )
        val targetUserNameValidation = validateStandardInput(
            state.value.targetUserName,
            UiText.StringResource(R.string.recipient_username_empty)
        )

        val hasError = listOf(
            ticketSelectionValidation,
            targetUserNameValidation
        ).any { !it.valid }

        // Both error fields are overwritten together. A field that passed takes whatever
        // errorMessage its own result carries.
        if (hasError){
            _state.value = state.value.copy(
                ticketSelectionError = ticketSelectionValidation.errorMessage,
                targetUserNameError = targetUserNameValidation.errorMessage
            )

            // Drops UiText.Empty entries, so InputError carries only real messages. For example,
            // if only the recipient is blank, the list holds one entry.
            val errorList = arrayListOf(
                ticketSelectionValidation.errorMessage,
                targetUserNameValidation.errorMessage
            ).filter { it != UiText.Empty }

            if (errorList.isNotEmpty()) {
                // Launched because sending may suspend and this function is not a suspend
                // function.
                viewModelScope.launch {
                    _channel.send(ResultEvent.InputError(errorList))
                }
            }
        }

        return !hasError
    }

    /**
     * Needs both a stored user and a loaded event. The selection is split on commas in the same
     * format that EnteredTicketSelection counts, so "A,B" is sent as ["A","B"]. launchIn collects
     * the flow in viewModelScope, handling each emission in order.
     */
    private fun transfer() {
        val user = userUseCase.getUser()
        val event = state.value.event
        if (user != null && event != null) {
            transferTicketUseCase.invoke(
                user,
                event.id,
                _state.value.targetUserName,
                ArrayList(_state.value.ticketSelection.split(","))
            ).onEach { result ->
                when (result) {
                    is DataResult.Success -> {
                        // The progress bar is hidden before the payload is examined, so it also
                        // hides when the payload is missing.
                        _state.value = state.value.copy(
                            showProgressBar = false
                        )

                        result.data?.let { data ->
                            val transferStatus = data.ticketTransferStatus.status
                            val message = data.ticketTransferStatus.message

                            // Only the exact text "YES" resets the inputs and the count to "0".
                            // The server message is shown whether or not the status matches.
                            if (transferStatus == "YES") {
                                _state.value = state.value.copy(
                                    ticketSelection = "",
                                    targetUserName = "",
                                    totalTicket = "0"
                                )
                            }

                            _channel.send(
                                ResultEvent.ShowSnackbar(
                                    UiText.DynamicText(message)
                                )
                            )
                        } ?: run {
                            // A success without data still gives feedback, as an unknown error.
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }

                    is DataResult.AuthFailed -> {
                        _state.value = state.value.copy(
                            showProgressBar = false
                        )

                        // An auth failure is routed as an expired session rather than a snackbar,
                        // falling back to a generic message when none is given.
                        _channel.send(
                            ResultEvent.SessionExpired(
                                result.message ?: UiText.UnknownError
                            )
                        )
                    }

                    is DataResult.Loading -> {
                        // Loading is the only branch that shows the progress bar. Every other
                        // branch hides it.
                        _state.value = state.value.copy(
                            showProgressBar = true
                        )
                    }

                    is DataResult.Failed,
                    is DataResult.Error -> {
                        // Failed and Error are handled the same way, showing the result's message
                        // or a generic one.
                        _state.value = state.value.copy(
                            showProgressBar = false
                        )

                        _channel.send(
                            ResultEvent.ShowSnackbar(
                                result.message ?: UiText.UnknownError
                            )
                        )
                    }
                }
            }.launchIn(viewModelScope)

        } else {
            // With no user or no loaded event, the request never starts and the UI is told the
            // session expired.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * Mirrors transfer step for step but calls the sell use case, passing the same recipient and
     * comma-split ticket list, and reads ticketSellStatus instead.
     */
    private fun sell() {
        val user = userUseCase.getUser()
        val event = state.value.event
        if (user != null && event != null) {
            sellTicketUseCase.invoke(
                user,
                event.id,
                _state.value.targetUserName,
                ArrayList(_state.value.ticketSelection.split(","))
            ).onEach { result ->
                when (result) {
                    is DataResult.Success -> {
                        _state.value = state.value.copy(
                            showProgressBar = false
                        )

                        result.data?.let { data ->
                            val sellStatus = data.ticketSellStatus.status
                            val message = data.ticketSellStatus.message

                            // Same rule as in transfer: only "YES" clears the form, while the
                            // message is always shown.
                            if (sellStatus == "YES") {
                                _state.value = state.value.copy(
                                    ticketSelection = "",
                                    targetUserName = "",
                                    totalTicket = "0"
                                )
                            }

                            _channel.send(
                                ResultEvent.ShowSnackbar(
                                    UiText.DynamicText(message)
                                )
                            )
                        } ?: run {
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }

                    is DataResult.AuthFailed -> {
                        _state.value = state.value.copy(
                            showProgressBar = false
                        )

                        // Auth failures during a sale take the same expired-session route as
                        // during a transfer.
                        _channel.send(
                            ResultEvent.SessionExpired(
                                result.message ?: UiText.UnknownError
                            )
                        )
                    }

                    is DataResult.Loading -> {
                        _state.value = state.value.copy(
                            showProgressBar = true
                        )
                    }

                    is DataResult.Failed,
                    is DataResult.Error -> {
                        _state.value = state.value.copy(
                            showProgressBar = false
                        )

                        _channel.send(
                            ResultEvent.ShowSnackbar(
                                result.message ?: UiText.UnknownError
                            )
                        )
                    }
                }
            }.launchIn(viewModelScope)

        } else {
            // Same guard as transfer: a missing user or event gives an expired-session message
            // instead of a request.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }


    /**
     * Fills distributorList with usernames for the recipient autocomplete. Only loadEvent calls
     * it, right after storing the event, and it shares the progress bar and error routing used by
     * the transfer and sale requests.
     */
    private fun retrieveList() {
        val user = userUseCase.getUser()
        val event = state.value.event
        if (user != null && event != null) {
            getAutoCompleteTransferListUseCase.invoke(user, event.id)
                .onEach { result ->
                    when (result) {
                        is DataResult.Success -> {
                            _state.value = state.value.copy(
                                showProgressBar = false
                            )

                            result.data?.let { data ->

                                val list = data.transferList.map {
                                    // Only each entry's userName is kept. Other fields of the
                                    // transfer list are discarded.
                                    it.userName
                                }

                                // Replaces the whole list on each success rather than merging it
                                // with earlier results.
                                _state.value = state.value.copy(
                                    distributorList = ArrayList(list)
                                )
                            } ?: run {
                                // A success without data is reported as an unknown error, and the
                                // list is left unchanged.
                                _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                            }
                        }

                        is DataResult.AuthFailed -> {
                            _state.value = state.value.copy(
                                showProgressBar = false
                            )

                            _channel.send(
                                ResultEvent.SessionExpired(
                                    result.message ?: UiText.UnknownError
                                )
                            )
                        }

                        is DataResult.Loading -> {
                            _state.value = state.value.copy(
                                showProgressBar = true
                            )
                        }

                        is DataResult.Failed,
                        is DataResult.Error -> {
                            _state.value = state.value.copy(
                                showProgressBar = false
                            )

                            _channel.send(
                                ResultEvent.ShowSnackbar(
                                    result.message ?: UiText.UnknownError
                                )
                            )
                        }
                    }
                }.launchIn(viewModelScope)

        } else {
            // Reached if no user is stored, since loadEvent only calls this after setting the
            // event.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * One-shot messages for the UI, delivered through the channel rather than kept in state, so a
     * recomposition does not repeat them.
     */
    sealed class ResultEvent{
        data class ShowSnackbar(val message: UiText): ResultEvent()
        /**
         * Holds only non-empty messages, and is never sent with an empty list.
         */
        data class InputError(val messages: List<UiText>): ResultEvent()

        /**
         * Sent both when the server rejects auth and when no user or event is available locally.
         */
        data class SessionExpired(val message: UiText): ResultEvent()
    }
}
