/*
 * Holds the state of a ticket event search screen and turns screen input into searches through the
 * ticket event use case. Input arrives through onEvent, which either stores the typed text or
 * validates it and then calls retrieveData. The same fetch also runs once at construction.
 * retrieveData collects the use case's flow of DataResult values and writes loading, events and
 * errors into Compose state. One-off results such as snackbars and session expiry go out through a
 * channel, and searchJob keeps a single search collection active at a time.
 */
package my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.domain.use_case.SearchTicketEventUseCase

@HiltViewModel
class SearchTicketEventViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val validateStandardInput: ValidateStandardInput,
    private val searchTicketEventUseCase: SearchTicketEventUseCase
) : BaseViewModel() {

    private val _state = mutableStateOf(SearchTicketEventState())
    /**
     * Exposed with a MutableState type so the screen can read it as Compose state; the code shown
     * here only ever replaces the value with copies.
     */
    val state: MutableState<SearchTicketEventState> = _state

    /**
     * Created with the default capacity, so each send suspends until the screen's collector
     * receives it, and receiveAsFlow hands each event to only one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    /**
     * Handle of the running search collection, cancelled before each new search so results from an
     * older search cannot overwrite newer ones.
     */
    private var searchJob: Job? = null

    init {
        // Loads results immediately with whatever search text the initial state holds, without
        // going through validation.
        retrieveData()
    }

    fun onEvent(event: SearchTicketEventInputEvent) {
        when (event) {
            is SearchTicketEventInputEvent.Search -> {

                // Only the Search event is validated; typing alone never starts a fetch.
                val errorValue = validateStandardInput(
                    input = _state.value.search,
                    errorMessage = UiText.StringResource(R.string.search_empty)
                )

                if (errorValue.valid) {
                    retrieveData()
                } else {
                    // The error is kept in state for the input field and also sent as a snackbar;
                    // the next OnEnteredSearch clears it.
                    _state.value = _state.value.copy(searchError = errorValue.errorMessage)
                    viewModelScope.launch {
                        _channel.send(ResultEvent.ShowSnackbar(errorValue.errorMessage))
                    }

                }

            }

            is SearchTicketEventInputEvent.OnEnteredSearch -> {
                _state.value = _state.value.copy(
                    search = event.value,
                    searchError = UiText.Empty
                )
            }
        }
    }

    private fun retrieveData() {
        searchJob?.cancel()
        // Without a user no request is made, and the elvis branch at the end reports an expired
        // session instead.
        val user = userUseCase.getUser()
        user?.let {
            searchJob = searchTicketEventUseCase(
                user = user,
                search = _state.value.search
            ).onEach { dataState ->
                when (dataState) {
                    is DataResult.Success -> {
                        // Loading is cleared before the null check, so a success without data
                        // still ends the loading state but shows an unknown error.
                        _state.value = _state.value.copy(
                            isLoading = false
                        )

                        if (dataState.data != null) {
                            _state.value =
                                _state.value.copy(events = dataState.data.searchEvents)
                        } else {
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }

                    }

                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(
                            isLoading = false
                        )
                        // If the result carries no message, a generic error text is used.
                        val message = dataState.message ?: UiText.UnknownError
                        _channel.send(ResultEvent.SessionExpired(message))
                    }

                    is DataResult.Failed, is DataResult.Error -> {
                        _state.value = _state.value.copy(
                            isLoading = false
                        )
                        val message = dataState.message ?: UiText.UnknownError
                        _channel.send(ResultEvent.ShowSnackbar(message))
                    }

                    is DataResult.Loading -> {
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

    sealed class ResultEvent {
        data class SessionExpired(val message: UiText) : ResultEvent()
        data class ShowSnackbar(val message: UiText) : ResultEvent()
    }

}
