/*
 * Turns an event passed in as JSON into an admission summary for the organiser screen. onEvent
 * decodes the JSON and launches loadEvent, which either reports a load failure or passes the event
 * to retrieveData. retrieveData reads the current user and collects the admissions use case's flow
 * in viewModelScope. Each emitted result either updates the shared Compose state (loading flag,
 * attendance text, grouped tickets) or sends a one-off ResultEvent through the channel, for the UI
 * to show a snackbar or handle an expired session.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_admission.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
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
import my.com.mellevex.aboveconnect.feature.organiser.view_admission.domain.models.AdmissionListItem
import my.com.mellevex.aboveconnect.feature.organiser.view_admission.domain.use_case.OrganiserViewAdmissionsUseCase

@HiltViewModel
class OrganiserViewAdmissionViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val viewAdmissionsUseCase: OrganiserViewAdmissionsUseCase
) : BaseViewModel() {
    private val _state = mutableStateOf(OrganiserViewAdmissionState())
    val state: MutableState<OrganiserViewAdmissionState> = _state

    /**
     * The channel has no buffer, so each send suspends until a collector receives it.
     * receiveAsFlow hands each event to only one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    fun onEvent(event: OrganiserViewAdmissionEvent) {
        when (event) {
            is OrganiserViewAdmissionEvent.LoadEvent -> {
                // A null json gives a null targetEvent, which loadEvent turns into a load-failure
                // snackbar instead of a request.
                val targetEvent = event.json?.let {
                    Gson().fromJson<Event>(it, object : TypeToken<Event>() {}.type)
                }
                viewModelScope.launch {
                    loadEvent(
                        event = targetEvent
                    )
                }
            }
        }
    }

    private suspend fun loadEvent(event: Event?) {
        if (event != null) {
            retrieveData(event)
        } else {
            _channel.send(ResultEvent.ShowSnackbar(message = UiText.StringResource(resId = R.string.load_data_fail)))
        }
    }

    /**
     * This function is not suspending: launchIn starts collection and returns at once, so every
     * call starts another collection of the use case flow. Without a user, no request is made.
     */
    private fun retrieveData(event: Event) {
        val user = userUseCase.getUser.invoke()
        if (user != null) {
            viewAdmissionsUseCase.invoke(
                user = user,
                eventId = event.id
            ).onEach { dataResult ->
                when (dataResult) {
                    is DataResult.Success -> {
                        // Loading is cleared before the payload is checked, so a null payload
                        // still ends the loading state.
                        _state.value = state.value.copy(isLoading = false)
                        dataResult.data?.let { data ->
                            val admissionGroups: MutableMap<String?, MutableList<Ticket>> = mutableMapOf()
                            // mutableMapOf keeps insertion order, so groups appear in the order
                            // their type is first seen. Tickets typed A, B, A become A with 2
                            // tickets, then B with 1. A null typeName forms its own group.
                            data.ticketList.forEach { ticket ->
                                val typeName = ticket.typeName
                                admissionGroups.getOrPut(typeName) { mutableListOf() }.add(ticket)
                            }
                            val admissionList: List<AdmissionListItem> = admissionGroups.map { (groupType, tickets) ->
                                AdmissionListItem(
                                    type = groupType,
                                    tickets = ArrayList(tickets)
                                )
                            }
                            // attended shows scanned over total, for example 12 scanned of 40
                            // gives "12/40".
                            _state.value = state.value.copy(
                                attended = "${data.ticketScanningSummary.totalScanned}/${data.ticketScanningSummary.totalTicket}",
                                admissionList = ArrayList(admissionList),
                                event = event
                            )
                        } ?: run {
                            _channel.send(ResultEvent.ShowSnackbar(message = UiText.UnknownError))
                        }
                    }

                    is DataResult.Error, is DataResult.Failed -> {
                        // Error and Failed are handled alike, and a missing message falls back to
                        // the generic unknown error.
                        _state.value = state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(message = dataResult.message ?: UiText.UnknownError))
                    }

                    is DataResult.AuthFailed -> {
                        _state.value = state.value.copy(isLoading = false)
                        // An auth failure is sent as SessionExpired rather than a snackbar, so the
                        // UI can treat it differently.
                        _channel.send(ResultEvent.SessionExpired(message = dataResult.message ?: UiText.UnknownError))
                    }

                    is DataResult.Loading -> {
                        _state.value = state.value.copy(isLoading = true)
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            // A coroutine is needed here because send suspends and this function is not a suspend
            // function.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(message = UiText.SessionExpired))
            }
        }
    }

    /**
     * One-off results for the UI, delivered through the channel rather than through the state.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText) : ResultEvent()

        data class SessionExpired(val message: UiText) : ResultEvent()
    }
}
