/*
 * Turns a LoadData event carrying event and ticket JSON into a displayed ticket record. onEvent
 * parses both strings with Gson, loadData checks that both parsed, and retrieveData asks the use
 * case for the ticket details for the signed-in user. Each DataResult the use case emits updates
 * the Compose state by copying it. Loading sets isLoading, and success fills the display fields.
 * Failures become one-off ResultEvents sent through a channel, which the screen collects to show a
 * snackbar or handle an expired session.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_info.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.Ticket
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.checker.ticket_info.domain.use_case.CheckerRetrieveTicketInfoUseCase

class CheckerTicketInfoViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val retrieveTicketInfoUseCase: CheckerRetrieveTicketInfoUseCase
) : BaseViewModel() {
    /**
     * Every change replaces the whole value with a copy, so Compose readers recompose on each
     * assignment.
     */
    private val _state = mutableStateOf(CheckerTicketInfoState())
    val state: MutableState<CheckerTicketInfoState> = _state

    /**
     * A default Channel has no buffer, so each send suspends until a collector of channel receives
     * it. Through receiveAsFlow, each event reaches only one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    fun onEvent(event: CheckerTicketInfoEvent) {
        when(event) {
            is CheckerTicketInfoEvent.LoadData -> {
                // A missing JSON string leaves the model null, and loadData then reports the load
                // failure instead of fetching.
                val eventLoad = if (event.eventJson != null) {
                    Gson()
                        .fromJson<Event>(event.eventJson, object : TypeToken<Event>() {}.type)
                } else null

                val ticketLoad = if (event.ticketJson != null) {
                    Gson()
                        .fromJson<Ticket>(event.ticketJson, object : TypeToken<Ticket>() {}.type)
                } else null
                // loadData may call the suspending send, so it runs in a coroutine tied to the
                // ViewModel's lifetime.
                viewModelScope.launch {
                    loadData(eventLoad, ticketLoad)
                }
            }
        }

    }

    private suspend fun loadData(event: Event?, ticket: Ticket?) {
        // The event and the ticket must both be present, because the request needs both ids.
        if (event != null && ticket != null) retrieveData(event, ticket)
        else _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
    }

    private fun retrieveData(event: Event, ticket: Ticket) {
        // Without a stored user no request is made, and the screen is told the session expired.
        val user = userUseCase.getUser()
        if (user != null) {
            retrieveTicketInfoUseCase.invoke(
                user,
                event.id,
                ticket.id
            ).onEach { result ->
                when (result) {
                    is DataResult.Success -> {
                        // Loading is cleared before the data is checked, so a success with null
                        // data still stops the spinner.
                        _state.value = _state.value.copy(isLoading = false)
                        if (result.data != null) {
                            val ticketInfo = result.data.ticketInfo
                            _state.value = _state.value.copy(
                                name = ticketInfo.serialNo,
                                type = ticketInfo.typeName,
                                tag = ticketInfo.tableTag,
                                status = ticketInfo.status,
                                soldBy = ticketInfo.sellerUserName,
                                purchasedBy = ticketInfo.purchaserUserFullName,
                                purchasedDate = ticketInfo.createdDate,
                                scannedCount = ticketInfo.scanningCount,
                                ticket = ticketInfo,
                                event = event
                            )
                        } else _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                    }
                    is DataResult.Failed, is DataResult.Error -> {
                        // Failed and Error are handled the same way. If the result has no message,
                        // the generic unknown-error text is used.
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(
                            ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError)
                        )
                    }
                    is DataResult.AuthFailed ->{
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(
                            ResultEvent.SessionExpired(result.message ?: UiText.UnknownError)
                        )
                    }
                    is DataResult.Loading -> _state.value = _state.value.copy(isLoading = true)
                }
            }.launchIn(viewModelScope)
        } else {
            // retrieveData is not a suspend function, so sending on the channel needs its own
            // coroutine.
            viewModelScope.launch { _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))}
        }
    }

    /**
     * One-off outcomes for the screen, kept apart from the persistent state.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText): ResultEvent()
        data class SessionExpired(val message: UiText): ResultEvent()
        data class ScanFail(val message: UiText): ResultEvent()
    }
}
