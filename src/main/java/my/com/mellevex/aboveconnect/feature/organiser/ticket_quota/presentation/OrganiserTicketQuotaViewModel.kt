package my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.presentation

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dagger.hilt.android.lifecycle.HiltViewModel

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
import my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.domain.use_case.OrganiserRetrieveTicketQuotaUseCase

/**
 * Hilt supplies both use cases when the screen asks for this ViewModel.
 */
@HiltViewModel
class OrganiserTicketQuotaViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val organiserRetrieveQuotaUseCase: OrganiserRetrieveTicketQuotaUseCase
) : BaseViewModel() {

    private val _state = mutableStateOf(OrganiserTicketQuotaState())
    val state = _state

    /**
     * Default Channel() has no buffer, so each send suspends until the screen collects;
     * receiveAsFlow hands each event to only one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    /**
     * LoadEvent is the only branch; it turns the event's JSON into an Event and loads quota data
     * for it.
     */
    fun onEvent(event: OrganiserTicketQuotaEvent) {
        when (event) {
            is OrganiserTicketQuotaEvent.LoadEvent -> {
                // A null JSON string leaves data null, which loadEvent reports as a load failure
                // rather than throwing.
                val data = event.json?.let {
                    Gson().fromJson<Event?>(
                        it, object : TypeToken<Event>() {}.type
                    )
                }
                // The load runs in a coroutine because loadEvent may suspend on a channel send.
                viewModelScope.launch {
                    loadEvent(data)
                }
            }
        }
    }

    /**
     * Quota is fetched only when an Event was parsed; otherwise a snackbar with load_data_fail is
     * sent.
     */
    private suspend fun loadEvent(event: Event?) {
        event?.let {
            retrieveData(it)
        } ?: run {
            _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
        }
    }

    /**
     * Not suspend: the quota flow is collected in viewModelScope and this returns at once.
     */
    private fun retrieveData(data: Event) {
        // No stored user means no session, so the else branch below reports expiry instead of
        // calling the use case.
        val user = userUseCase.getUser()

        user?.let {
            // The onEach block may suspend, which lets each branch call send directly.
            organiserRetrieveQuotaUseCase(it, data.id).onEach { result ->
                when (result) {
                    is DataResult.AuthFailed -> {
                        // Loading is cleared before the event is sent, so the spinner stops even
                        // while send waits for a collector.
                        _state.value =
                            _state.value.copy(isLoading = false)
                        _channel.send(
                            ResultEvent.SessionExpired(
                                result.message ?: UiText.UnknownError
                            )
                        )
                    }

                    is DataResult.Error, is DataResult.Failed -> {
                        _state.value =
                            _state.value.copy(isLoading = false)
                        _channel.send(
                            ResultEvent.ShowSnackbar(
                                result.message ?: UiText.UnknownError,
                            )
                        )
                    }

                    is DataResult.Loading -> {
                        // Only this branch sets isLoading to true; every other result sets it back
                        // to false.
                        _state.value =
                            _state.value.copy(isLoading = true)
                    }

                    is DataResult.Success -> {
                        _state.value =
                            _state.value.copy(isLoading = false)
                        // A Success with null data still counts as an error and shows an
                        // unknown-error snackbar.
                        result.data?.let {
                            val purchased = it.purchased
                            // The event is stored only once quota data has arrived, next to its
                            // remaining-ticket and distributor display values.
                            _state.value =
                                _state.value.copy(ticket = purchased.displayRemainingTicket, distributor = purchased.displayPurchasedDistributor, event = data)
                        } ?: run {
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }
                }
            }.launchIn(viewModelScope)
        } ?: run {
            // A new coroutine is needed here because retrieveData is not suspend and send is.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * One-off outcomes go through the channel, not state, so each message is delivered once.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText) : ResultEvent()
        data class SessionExpired(val message: UiText) : ResultEvent()
    }
}
