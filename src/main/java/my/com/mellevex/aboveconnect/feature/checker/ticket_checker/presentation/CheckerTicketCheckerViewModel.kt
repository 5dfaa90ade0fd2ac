/*
 * Drives a ticket-checking screen. It decodes an event from JSON, loads that event's scan counts,
 * and submits scanned QR codes. A load must succeed before scanning can work, because scan reads
 * the event that a successful load stores in state. Both network paths collect DataResult flows in
 * viewModelScope, toggle isLoading in the shared Compose state, and send one-off outcomes through
 * a channel for the UI to consume. A missing user, or a scan with no loaded event, is reported as
 * an expired session.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_checker.presentation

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
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.checker.ticket_checker.domain.use_case.CheckerRetrieveScanningInfoUseCase
import my.com.mellevex.aboveconnect.feature.checker.ticket_checker.domain.use_case.CheckerScanUseCase

class CheckerTicketCheckerViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val retrieveScanningInfoUseCase: CheckerRetrieveScanningInfoUseCase,
    private val scanUseCase: CheckerScanUseCase
) : BaseViewModel() {
    /**
     * Each update replaces the whole value through copy, so Compose sees a new state object and
     * recomposes.
     */
    private val _state = mutableStateOf(CheckerTicketCheckerState())
    val state: MutableState<CheckerTicketCheckerState> = _state

    /**
     * A Channel created with no capacity is a rendezvous channel, so send suspends until the UI
     * collector takes the event. receiveAsFlow hands each event to exactly one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    fun onEvent(event: CheckerTicketCheckerEvent) {
        when(event) {
            is CheckerTicketCheckerEvent.LoadEvent -> {
                // If json is null, eventData is null and loadEvent reports a load failure.
                // Malformed JSON makes Gson throw here, on the caller's thread, before any
                // coroutine starts.
                val eventData = event.json?.let { json ->
                    Gson().fromJson<Event>(json, object: TypeToken<Event>() {}.type)
                }
                // loadEvent is launched in a coroutine because it can suspend on a channel send.
                viewModelScope.launch {
                    loadEvent(eventData)
                }
            }
            is CheckerTicketCheckerEvent.Scan -> {
                scan(event.qrCode)
            }
        }
    }

    private suspend fun loadEvent(event: Event?) {
        if (event != null) {
            retrieveData(event)
        } else {
            _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
        }
    }

    private fun retrieveData(event: Event) {
        // When there is no stored user, nothing is requested and the screen is told the session
        // expired.
        val user = userUseCase.getUser()
        if (user != null) {
            // Every call starts a new collection in viewModelScope, so repeated loads run side by
            // side and each one writes into the same state.
            retrieveScanningInfoUseCase(user, event.id).onEach { result ->
                when(result) {
                    is DataResult.Success -> {
                        // isLoading is cleared before data is checked, so the spinner stops even
                        // when a success carries no body.
                        _state.value = state.value.copy(isLoading = false)
                        // Counts the server leaves out default to "0/0". isExpired is true only
                        // for the exact string "YES", so "yes" gives false. The event is stored
                        // here, which is what enables scan.
                        result.data?.let { response ->
                            _state.value = state.value.copy(
                                totalEventTicket = response.scanningInfo?.totalEventTicket ?: "0/0",
                                totalScanned = response.scanningInfo?.totalScanned ?: "0/0",
                                totalScannedByMe = response.scanningInfo?.totalScannedByMe ?: "0/0",
                                isExpired = event.isExpired == "YES",
                                event = event
                            )
                        } ?: _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = state.value.copy(isLoading = false)
                        // The server's message is used when present, otherwise a generic error.
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Loading -> {
                        _state.value = state.value.copy(isLoading = true)
                    }
                    is DataResult.Failed, is DataResult.Error -> {
                        // Failed and Error are handled the same way: the spinner stops and the
                        // message goes to a snackbar.
                        _state.value = state.value.copy(isLoading = false)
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

    private fun scan(qrCode: String) {
        val user = userUseCase.getUser()
        // This is null until a load succeeds with data, and in that case scanning reports an
        // expired session rather than calling the server.
        val event = state.value.event
        if (user !=  null && event != null) {
            scanUseCase(user, event.id, qrCode).onEach { result ->
                when(result) {
                    is DataResult.Success -> {
                        _state.value = state.value.copy(isLoading = false)
                        // A status of "YES" emits SubmitSuccess with the ticket info. Any other
                        // status shows the server's own message. The scan counts in state are not
                        // refreshed here.
                        result.data?.let { response ->
                            when (response.scanningStatus.status) {
                                "YES" -> {
                                    _channel.send(ResultEvent.SubmitSuccess(response.ticketInfo))
                                }
                                else -> {
                                    _channel.send(ResultEvent.ShowSnackbar(UiText.DynamicText(response.scanningStatus.message)))
                                }
                            }
                        } ?: _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Loading -> {
                        _state.value = state.value.copy(isLoading = true)
                    }
                    is DataResult.Failed, is DataResult.Error -> {
                        _state.value = state.value.copy(isLoading = false)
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

    /**
     * These are one-shot outcomes sent over the channel, separate from the persistent screen
     * state.
     */
    sealed class ResultEvent {
        data class SessionExpired(val message: UiText): ResultEvent()
        data class ShowSnackbar(val message: UiText): ResultEvent()
        data class SubmitSuccess(val ticket: Ticket): ResultEvent()
    }
}
