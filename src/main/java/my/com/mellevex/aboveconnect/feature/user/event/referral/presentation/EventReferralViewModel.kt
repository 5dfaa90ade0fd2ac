/*
 * Drives a screen that lists the distributors tied to one event and filters them by name. A
 * LoadEvent carries the event as JSON. It is parsed with Gson, then the current user and the event
 * id go to ListDistributorUseCase, whose DataResult flow updates the Compose state. One-off
 * snackbar or session-expired messages go out through a channel. Search text is stored in state,
 * and filteredReferralList is rebuilt from referralList after each search change.
 */
package my.com.mellevex.aboveconnect.feature.user.event.referral.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.event.referral.domain.use_case.ListDistributorUseCase

class EventReferralViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val listDistributorUseCase: ListDistributorUseCase,
): BaseViewModel() {

    private val _state = mutableStateOf(EventReferralState())
    val state: MutableState<EventReferralState> = _state

    /**
     * Default capacity is rendezvous, so each send suspends until the screen collects it, and
     * receiveAsFlow hands each message to one collector only once.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    fun onEvent(event: EventReferralEvent) {
        when(event) {
            is EventReferralEvent.LoadEvent -> {
                // A null json gives a null event, which loadEvent turns into the load_data_fail
                // snackbar.
                val eventObj: Event? = event.json?.let {
                    Gson().fromJson(
                        it,
                        object : TypeToken<Event>() {}.type
                    )
                }
                // A coroutine is needed because loadEvent may suspend on a channel send.
                viewModelScope.launch { loadEvent(eventObj) }
            }

            is EventReferralEvent.EnteredSearch -> {
                // The search must be stored before filterList runs, since filterList reads it from
                // state.
                _state.value = _state.value.copy(search = event.value)
                filterList()
            }
        }
    }

    /**
     * Sends the snackbar only when the event is null; otherwise it starts the distributor request.
     */
    private suspend fun loadEvent(event: Event?) {
        event?.let {
            retrieveDistributorList(it)
        } ?: _channel.send(ResultEvent.ShowSnackbar(
            UiText.StringResource(R.string.load_data_fail)
        ))
    }

    private fun filterList() {
        // Blank text, such as "  ", shows the whole list. Otherwise the match is a
        // case-insensitive substring check, so "ali" keeps "Alice Tan".
        val filteredList = if (_state.value.search.isNotBlank()) {
            _state.value.referralList.filter {
                it.userFullName.contains(_state.value.search, ignoreCase = true)
            }
        } else _state.value.referralList

        _state.value = _state.value.copy(
            filteredReferralList = filteredList.toMutableStateList()
        )
    }

    private fun retrieveDistributorList(event: Event) {
        // With no user, no request is made. SessionExpired is sent from a new coroutine because
        // this function does not suspend.
        userUseCase.getUser()?.let {
            listDistributorUseCase(
                user = it,
                eventId = event.id
            ).onEach { result ->
                when(result) {
                    is DataResult.Success -> {
                        // isLoading is cleared before the data is checked, so a null payload still
                        // ends the loading state.
                        _state.value = _state.value.copy(
                            isLoading = false
                        )
                        // filteredReferralList starts as the full list. The search text is applied again
                        // on the next EnteredSearch.
                        result.data?.let { resp ->
                            _state.value = _state.value.copy(
                                event = event,
                                referralList = ArrayList(resp.distributorList),
                                filteredReferralList = resp.distributorList.toMutableStateList()
                            )
                        } ?: _channel.send(
                            ResultEvent.ShowSnackbar(UiText.UnknownError)
                        )
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(
                            isLoading = false
                        )
                        // Falls back to UnknownError when the result carries no message.
                        _channel.send(
                            ResultEvent.SessionExpired(
                                result.message ?: UiText.UnknownError
                            )
                        )
                    }
                    is DataResult.Failed, is DataResult.Error -> {
                        _state.value = _state.value.copy(
                            isLoading = false
                        )
                        // Failed and Error are handled the same way: loading stops and the message
                        // is shown as a snackbar.
                        _channel.send(
                            ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError)
                        )
                    }
                    is DataResult.Loading -> {
                        // Set when the flow reports Loading and cleared by whichever terminal
                        // result follows.
                        _state.value = _state.value.copy(
                            isLoading = true
                        )
                    }
                }
            }.launchIn(viewModelScope)
        } ?: viewModelScope.launch {
            _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
        }
    }

    /**
     * One-off messages for the screen: a plain snackbar, or an expired session carrying its
     * reason.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText): ResultEvent()
        data class SessionExpired(val message: UiText): ResultEvent()
    }

}
