/*
 * Loads the ticket types of one event for an organiser screen. A LoadEvent carries the event as
 * JSON, which is parsed with Gson and passed, with the current user, to the retrieve use case.
 * Each DataResult it emits updates the Compose state's loading flag, ticket list and event. Errors
 * and expired sessions are sent as one-shot ResultEvents through a channel that the UI reads as a
 * flow. A missing event or user produces a message instead of a request.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_type.presentation

import androidx.compose.runtime.mutableStateOf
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
import my.com.mellevex.aboveconnect.feature.organiser.ticket_type.domain.use_case.OrganiserRetrieveTicketTypesUseCase

class OrganiserTicketTypeViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val organiserRetrieveTicketTypeUseCase: OrganiserRetrieveTicketTypesUseCase
) : BaseViewModel() {

    private val _state = mutableStateOf(OrganiserTicketTypeState())
    val state = _state

    /**
     * Created with default capacity, so each send suspends until a collector receives it, and
     * receiveAsFlow hands each event to one collector only.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    fun onEvent(event: OrganiserTicketTypeEvent) {
        val data = when (event) {
            is OrganiserTicketTypeEvent.LoadEvent -> event.json
        }

        // A null JSON payload leaves eventModel null, which loadData reports as a load failure.
        val eventModel: Event? = data?.let {
            Gson().fromJson<Event>(it, object : TypeToken<Event>() {}.type)
        }

        viewModelScope.launch {
            loadData(eventModel)
        }
    }

    private suspend fun loadData(event: Event?) {
        if (event != null) {
            retrieveData(event)
        } else {
            _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
        }
    }

    private fun retrieveData(event: Event) {
        val user = userUseCase.getUser()
        if (user != null) {
            // The flow is collected in viewModelScope, so collection stops when the ViewModel is
            // cleared.
            organiserRetrieveTicketTypeUseCase(
                user, event.id
            ).onEach {
                when (it) {
                    is DataResult.Error, is DataResult.Failed -> {
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(it.message ?: UiText.UnknownError))
                    }

                    is DataResult.Loading -> {
                        _state.value = _state.value.copy(isLoading = true)
                    }

                    is DataResult.Success -> {
                        // Loading is cleared before the null check, so a success with no data
                        // still ends the spinner.
                        _state.value = _state.value.copy(isLoading = false)

                        if (it.data != null) {
                            // The event is stored only together with a non-null ticket list.
                            _state.value = _state.value.copy(
                                ticketTypeList = ArrayList(it.data.ticketType),
                                event = event
                            )
                        } else {
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }

                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(isLoading = false)
                        // Auth failures go out as SessionExpired rather than ShowSnackbar, so the
                        // UI can handle them differently.
                        _channel.send(ResultEvent.SessionExpired(it.message ?: UiText.UnknownError))
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            // send is suspending, and this function is not, so a coroutine is launched to emit the
            // event.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText) : ResultEvent()
        data class SessionExpired(val message: UiText) : ResultEvent()
    }
}
