/*
 * Loads the transaction history for one event and turns it into screen state plus one-off
 * messages. A LoadEvent carries the event as optional JSON, which Gson parses into an Event. When
 * parsing gives an event and a user is stored, the history use case's flow is collected in
 * viewModelScope. Each DataResult it emits updates the loading flag and the dated history list, or
 * sends a snackbar or session-expired message. Messages go through a Channel read as a Flow, so
 * each one reaches a single collector once.
 */
package my.com.mellevex.aboveconnect.feature.organiser.history.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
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
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.history.domain.models.EventTransactionListItem
import my.com.mellevex.aboveconnect.feature.organiser.history.domain.use_case.OrganiserRetrieveHistoryUseCase

class OrganiserHistoryViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val organiserRetrieveHistoryUseCase: OrganiserRetrieveHistoryUseCase
) : BaseViewModel() {

    /**
     * Every update copies the current state, so fields not named in a copy keep their previous
     * values.
     */
    private val _state = mutableStateOf(OrganiserHistoryState())
    val state: MutableState<OrganiserHistoryState> = _state

    /**
     * Uses a default rendezvous channel, so each send suspends until the screen collects the
     * message.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    fun onEvent(event: OrganiserHistoryEvent) {
        when (event) {
            is OrganiserHistoryEvent.LoadEvent -> {
                // A null json value gives a null item, which loadEvent reports as a load failure
                // instead of making a request.
                val item = event.json?.let {
                    val type = object : TypeToken<Event>() {}.type
                    Gson().fromJson<Event?>(it, type)
                }
                // Runs in a coroutine because sending on the channel can suspend.
                viewModelScope.launch { loadEvent(item) }
            }
        }
    }

    private suspend fun loadEvent(item: Event?) {
        if(item != null) retrieveData(item)
        else _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
    }

    private fun retrieveData(item: Event) {
        // With no stored user, no request is made and a session-expired message is sent instead.
        userUseCase.getUser.invoke()?.let { user ->
            organiserRetrieveHistoryUseCase.invoke(user, item.id).onEach {
                when(it) {
                    is DataResult.Loading -> {
                        _state.value = _state.value.copy(isLoading = true)
                    }
                    is DataResult.Success -> {
                        _state.value = _state.value.copy(isLoading = false)

                        it.data?.let { response ->
                            // Group transactions by their order date, keeping first-seen order
                            val grouped = ArrayList(response.history).groupBy { item -> item.orderDate }

                            val list = grouped.map { entry ->
                                EventTransactionListItem(
                                    date = CommonUtils.formatDateTime(entry.key, "yyyy-MM-dd", "dd MMM yyyy"),
                                    transactions = ArrayList(entry.value)
                                )
                            }

                            // Replaces the whole list and the event at once, rather than merging
                            // them with earlier results.
                            _state.value = _state.value.copy(historyList = ArrayList(list), event = response.event)
                        } ?: kotlin.run {
                            // A successful result with no data is still reported to the user as an
                            // unknown error.
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(isLoading = false)
                        // Auth failures go to the session-expired path, so the screen can respond
                        // differently than it does to ordinary failures.
                        _channel.send(ResultEvent.SessionExpired(it.message ?: UiText.UnknownError))
                    }
                    is DataResult.Failed, is DataResult.Error -> {
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(it.message ?: UiText.UnknownError))
                    }
                }
            }.launchIn(viewModelScope)

        } ?: kotlin.run {
            // retrieveData is not a suspend function, so the send needs its own coroutine.
            viewModelScope.launch { _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired)) }
        }
    }

    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText): ResultEvent()
        data class SessionExpired(val message: UiText): ResultEvent()
    }
}
