/*
 * Turns a JSON-encoded event handed to the screen into Compose state for a distributor ticket
 * menu. LoadEvent parses the JSON with Gson, and loadEvent either reports a load failure or passes
 * the event to retrieveData, which fetches details for the current user through the use case. Each
 * DataResult from that flow updates the state's loading flag and fields, and may send a one-shot
 * ResultEvent over a channel that the UI collects as a Flow. A missing user or an AuthFailed
 * result sends SessionExpired instead of a snackbar.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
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
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.domain.use_case.DistributorRetrieveTicketEventUseCase

@HiltViewModel
class DistributorTicketMenuViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val distributorRetrieveEventUseCase: DistributorRetrieveTicketEventUseCase
) : BaseViewModel() {
    /**
     * Each update replaces the whole state object through copy, so fields not named in a copy keep
     * their previous values.
     */
    private val _state = mutableStateOf(DistributorTicketMenuState())
    val state: MutableState<DistributorTicketMenuState> = _state

    /**
     * A Channel created with no capacity argument is a rendezvous channel, so send suspends until
     * the collector takes the event, and receiveAsFlow hands each event to only one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    fun onEvent(
        event: DistributorTicketMenuEvent
    ) {
        when (event) {
            is DistributorTicketMenuEvent.LoadEvent -> {
                val json = event.json
                // Null JSON gives a null event, which loadEvent turns into the load-failure
                // snackbar instead of a request.
                val eventModel: Event? = if (json != null) {
                    Gson().fromJson(json, object : TypeToken<Event>() {}.type)
                } else {
                    null
                }
                // A coroutine is needed because loadEvent may suspend on the channel send.
                viewModelScope.launch {
                    loadEvent(eventModel)
                }
            }
        }
    }

    private suspend fun loadEvent(
        event: Event?
    ) {
        if (event != null) {
            retrieveData(event)
        } else {
            _channel.send(
                ResultEvent.ShowSnackbar(
                    UiText.StringResource(R.string.load_data_fail)
                )
            )
        }

    }

    private fun retrieveData(
        event: Event
    ) {
        // Without a stored user there is nothing to pass to the use case or the report URL, so the
        // screen is told the session expired and no request starts.
        val user = userUseCase.getUser()
        if (user == null) {
            viewModelScope.launch {
                _channel.send(
                    ResultEvent.SessionExpired(UiText.SessionExpired)
                )
            }
            return
        }

        // launchIn collects in viewModelScope, so collection stops when the ViewModel is cleared;
        // every LoadEvent starts another independent collection.
        distributorRetrieveEventUseCase(user, event.id).onEach { result ->
            when (result) {
                is DataResult.Error -> {
                    // Error, Failed and AuthFailed each clear the loading flag before notifying,
                    // so the UI does not stay in its loading state.
                    _state.value = state.value.copy(
                        loading = false
                    )
                    _channel.send(
                        ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError)
                    )
                }
                is DataResult.Failed -> {
                    _state.value = state.value.copy(
                        loading = false
                    )
                    _channel.send(
                        ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError)
                    )
                }
                is DataResult.AuthFailed -> {
                    _state.value = state.value.copy(
                        loading = false
                    )
                    _channel.send(
                        ResultEvent.SessionExpired(result.message ?: UiText.UnknownError)
                    )
                }
                is DataResult.Success -> {
                    // Loading is cleared even when data turns out null, so the unknown-error
                    // snackbar is not shown over a loading state.
                    _state.value = state.value.copy(
                        loading = false
                    )
                    val data = result.data
                    if (data != null) {
                        // isSub and isExpired compare against the exact string "YES"; any other
                        // value, such as "yes", becomes false.
                        _state.value = state.value.copy(
                            name = data.event.name,
                            shortDescription = data.event.tagline,
                            isSub = data.isSub == "YES",
                            reportUrl = API_URL + "html_distributor_report_menu.php?u=${user.id}&s=${user.token}&e=${data.event.id}",
                            isExpired = data.event.isExpired == "YES",
                            event = data.event
                        )
                    } else {
                        _channel.send(
                            ResultEvent.ShowSnackbar(UiText.UnknownError)
                        )
                    }
                }
                is DataResult.Loading -> {
                    // Set when the flow reports progress, and cleared by whichever Error, Failed,
                    // AuthFailed or Success result arrives next.
                    _state.value = state.value.copy(
                        loading = true
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * One-shot messages for the UI, kept out of state so they are not shown again when state is
     * read again.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText) : ResultEvent()
        data class SessionExpired(val message: UiText) : ResultEvent()
    }
}
