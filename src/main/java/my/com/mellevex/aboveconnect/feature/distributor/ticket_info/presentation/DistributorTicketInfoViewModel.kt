/*
 * Drives a distributor's ticket detail screen. It decodes the event and ticket passed in as JSON,
 * fetches the ticket's current details, and lets the user sell the ticket to another user by name.
 * UI actions enter through onEvent. Results come back two ways: as fields copied into the Compose
 * state, and as one-off ResultEvent messages sent on a channel. Both network calls are flows, and
 * each Loading, Success, Failed, Error or AuthFailed result maps to a state change, a channel
 * message or both. Selling reads the event and ticket that a successful fetch stored in state.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_info.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.Ticket
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.domain.use_case.DistributorRetrieveTicketInfoUseCase
import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.domain.use_case.DistributorSellTicketInfoUseCase

/**
 * Turns the use cases' DataResult flows into screen state and channel events. The user is read
 * from userUseCase again for every fetch and sale rather than kept in a field.
 */
class DistributorTicketInfoViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val validateStandardInput: ValidateStandardInput,
    private val retrieveTicketInfoUseCase: DistributorRetrieveTicketInfoUseCase,
    private val sellTicketInfoUseCase: DistributorSellTicketInfoUseCase
) : BaseViewModel() {
    private val _state = mutableStateOf(DistributorTicketInfoState())
    /**
     * This is the very same MutableState object as _state, so a write through either is seen by
     * Compose readers of both.
     */
    val state: MutableState<DistributorTicketInfoState> = _state

    /**
     * The channel is created with no capacity argument, so each send suspends until the screen
     * collects the message. receiveAsFlow hands every message to just one collector, so a snackbar
     * or session event is consumed once rather than replayed.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    fun onEvent(event: DistributorTicketInfoEvent) {
        when (event) {
            is DistributorTicketInfoEvent.LoadData -> {
                // Gson decoding runs synchronously in onEvent, before the coroutine starts. A
                // missing JSON string yields null, which loadData reports as a load failure
                // instead of making a request.
                val eventData = if (event.eventJson != null) Gson().fromJson<Event>(
                    event.eventJson,
                    object : TypeToken<Event>() {}.type
                ) else null

                val ticketData = if (event.ticketJson != null) Gson().fromJson<Ticket>(
                    event.ticketJson,
                    object : TypeToken<Ticket>() {}.type
                ) else null

                // A coroutine is needed because loadData may suspend on the channel send.
                viewModelScope.launch {
                    loadData(
                        eventData,
                        ticketData
                    )
                }
            }

            is DistributorTicketInfoEvent.EnteredRecipientUsername -> {
                // The field error is cleared on every edit, even if the new text is still blank.
                // It returns only on the next failed sell attempt.
                _state.value = _state.value.copy(
                    targetUserName = event.value,
                    targetUserNameError = UiText.Empty
                )
            }

            is DistributorTicketInfoEvent.SellTicket -> {
                // Validation runs first; a blank recipient name sets the field error and stops the
                // sale before any request.
                if (validateFields())
                    submit()
            }
        }
    }

    /**
     * Fetching happens only when both parsed objects exist. For example, a LoadData with ticket
     * JSON but a null event JSON ends in the load_data_fail snackbar and no request.
     */
    private suspend fun loadData(event: Event?, ticket: Ticket?) {
        if (event != null && ticket != null) {
            retrieveData(event, ticket)
        } else {
            _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
        }
    }

    /**
     * ValidateStandardInput gets the text plus the message to use when it is empty, and returns
     * valid and errorMessage. On failure, the same message goes to both the field and a snackbar.
     * The snackbar is sent from a new coroutine because this function does not suspend.
     */
    private fun validateFields(): Boolean {
        val recipientUserNameResult = validateStandardInput(
            _state.value.targetUserName,
            UiText.StringResource(R.string.recipient_username_empty)
        )

        val hasError = !recipientUserNameResult.valid

        if (hasError) {
            _state.value = _state.value.copy(targetUserNameError = recipientUserNameResult.errorMessage)
            viewModelScope.launch { _channel.send(ResultEvent.ShowSnackbar(message = recipientUserNameResult.errorMessage)) }
        }

        return !hasError
    }

    private fun retrieveData(event: Event, ticket: Ticket) {
        // A null user leads to the else branch, which sends SessionExpired instead of fetching.
        val user = userUseCase.getUser()

        if (user != null) {
            // The returned flow is collected in viewModelScope through launchIn, so collection
            // stops when the ViewModel is cleared. Each LoadData starts a new, independent
            // collection.
            retrieveTicketInfoUseCase(
                user = user,
                eventId = event.id,
                ticketId = ticket.id
            ).onEach { result ->
                when (result) {
                    is DataResult.Failed,
                    is DataResult.Error,
                    -> {
                        _state.value = _state.value.copy(
                            isLoading = false
                        )

                        // send is called inside onEach, so the flow pauses here until the screen
                        // takes the message.
                        _channel.send(
                            ResultEvent.ShowSnackbar(
                                result.message ?: UiText.UnknownError
                            )
                        )
                    }

                    is DataResult.Loading -> {
                        _state.value = _state.value.copy(isLoading = true)
                    }

                    is DataResult.Success -> {
                        // isLoading is cleared before the null check, so a Success with no data
                        // still ends the loading state and then shows UnknownError.
                        _state.value = _state.value.copy(isLoading = false)

                        if (result.data != null) {
                            val ticketInfo = result.data.ticketInfo

                            // Server fields are mapped onto display fields; for example, serialNo
                            // becomes name and tableTag becomes tag. The full ticketInfo and the
                            // event are also kept so that submit can reuse the event id and the
                            // serial number.
                            _state.value = _state.value.copy(
                                name = ticketInfo.serialNo,
                                type = ticketInfo.typeName,
                                tag = ticketInfo.tableTag,
                                status = ticketInfo.status,
                                soldBy = ticketInfo.sellerUserName,
                                purchasedBy = ticketInfo.purchaserUserFullName,
                                purchasedDate = ticketInfo.createdDate,
                                ticket = ticketInfo,
                                event = event
                            )
                        } else {
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }

                    is DataResult.AuthFailed -> {
                        // AuthFailed is handled apart from the other failures so the screen
                        // receives SessionExpired rather than a snackbar.
                        _state.value = _state.value.copy(
                            isLoading = false
                        )

                        _channel.send(
                            ResultEvent.SessionExpired(
                                result.message ?: UiText.UnknownError
                            )
                        )
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            viewModelScope.launch { _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired)) }
        }
    }

    /**
     * The sale sends the recipient name exactly as entered. It uses the serial number of the
     * ticket stored by the last successful fetch, not the ticket JSON originally passed in.
     */
    private fun submit() {
        val user = userUseCase.getUser()

        val event = _state.value.event

        // A missing user ends in SessionExpired; an event that has not loaded yet shows the load
        // failure snackbar.
        if (user != null && event != null) {
            // Like the fetch, this flow is collected in viewModelScope. Each valid SellTicket
            // event starts another collection and another request.
            sellTicketInfoUseCase(
                user = user,
                eventId = event.id,
                toUserName = _state.value.targetUserName,
                ticketSerialNo = _state.value.ticket!!.serialNo
            ).onEach { result ->
                when (result) {
                    is DataResult.Failed,
                    is DataResult.Error,
                    -> {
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
                        _state.value = _state.value.copy(isLoading = true)
                    }

                    is DataResult.Success -> {
                        _state.value = _state.value.copy(isLoading = false)

                        if (result.data != null) {
                            val status = result.data.ticketSellStatus.status
                            val message = result.data.ticketSellStatus.message

                            // Only the exact string "YES" counts as a completed sale. Any other
                            // status, including "yes", is shown as a snackbar carrying the
                            // server's message.
                            if (status == "YES") {
                                _channel.send(
                                    ResultEvent.SubmitSuccess(
                                        UiText.DynamicText(message)
                                    )
                                )
                            } else {
                                _channel.send(
                                    ResultEvent.ShowSnackbar(
                                        UiText.DynamicText(message)
                                    )
                                )
                            }
                        } else {
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }

                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(
                            isLoading = false
                        )

                        _channel.send(
                            ResultEvent.SessionExpired(
                                result.message ?: UiText.UnknownError
                            )
                        )
                    }
                }
            }.launchIn(viewModelScope)
        } else if (user == null) {
            viewModelScope.launch { _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired)) }
        } else {
            viewModelScope.launch { _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail))) }
        }
    }

    /**
     * One-off outcomes for the screen. ShowSnackbar carries recoverable messages. SessionExpired
     * is sent when there is no user or auth fails. SubmitSuccess is sent only when a sale returns
     * status "YES".
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText) : ResultEvent()
        data class SessionExpired(val message: UiText) : ResultEvent()
        data class SubmitSuccess(val message: UiText) : ResultEvent()
    }
}
