/*
 * Drives the organiser's merchant screen for one event. A JSON-encoded event arrives through
 * onEvent and is parsed; with the signed-in user, its id is used to fetch merchant lists. Lasting
 * data goes into the Compose state: the loading flag, the three merchant lists, the event and the
 * remark. One-off messages go through a channel instead: snackbars, session expiry and the
 * remaining-quota text. A missing event or user, or any non-success result, produces a message and
 * leaves the lists as they were.
 */
package my.com.mellevex.aboveconnect.feature.organiser.merchant.presentation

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
import my.com.mellevex.aboveconnect.feature.organiser.merchant.domain.use_case.OrganiserRetrieveMerchantListUseCase

@HiltViewModel
class OrganiserMerchantViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val organiserRetrieveMerchantListUseCase: OrganiserRetrieveMerchantListUseCase
) : BaseViewModel() {
    private val _state = mutableStateOf(OrganiserMerchantState())
    val state = _state

    private val _channel = Channel<ResultEvent>()
    /**
     * receiveAsFlow hands each sent item to a single collector, so a message is consumed once.
     * Because the channel is created without a capacity, each send suspends until the screen
     * receives it.
     */
    val channel = _channel.receiveAsFlow()

    fun onEvent(event: OrganiserMerchantEvent) {
        when (event) {
            is OrganiserMerchantEvent.LoadEvent -> {
                // A null json yields a null event, which loadEvent turns into a load-failure
                // snackbar instead of a fetch.
                val passedEvent =
                    if (event.json != null) Gson().fromJson<Event>(event.json, object : TypeToken<Event>() {}.type) else null
                // A coroutine is needed because loadEvent may suspend on the channel send.
                viewModelScope.launch { loadEvent(passedEvent) }
            }

            is OrganiserMerchantEvent.PopulateRemainingQuota ->
                _state.value = _state.value.copy(
                    remark = event.value
                )
        }
    }

    private suspend fun loadEvent(event: Event?) {
        event?.let { retrieveData(it) } ?: _channel.send(
            ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail))
        )
    }

    private fun retrieveData(event: Event) {
        // Without a user, no request is made. Session expiry is reported from a new coroutine,
        // because this function is not suspending and cannot send directly.
        val user = userUseCase.getUser() ?: run {
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
            return
        }
        // Each emission of the use case flow is handled in order inside viewModelScope. A send
        // inside onEach suspends further handling until the message is collected.
        organiserRetrieveMerchantListUseCase(user, event.id).onEach {
            when (it) {
                is DataResult.AuthFailed -> {
                    // AuthFailed, Error and Failed all clear isLoading before sending, so the
                    // spinner stops even while the send waits. Only AuthFailed reports session
                    // expiry. A null message falls back to UnknownError.
                    _state.value = _state.value.copy(isLoading = false)
                    _channel.send(
                        ResultEvent.SessionExpired(
                            it.message ?: UiText.UnknownError
                        )
                    )
                }

                is DataResult.Error -> {
                    _state.value = _state.value.copy(isLoading = false)
                    _channel.send(
                        ResultEvent.ShowSnackbar(
                            it.message ?: UiText.UnknownError
                        )
                    )
                }

                is DataResult.Failed -> {
                    _state.value = _state.value.copy(isLoading = false)
                    _channel.send(
                        ResultEvent.ShowSnackbar(
                            it.message ?: UiText.UnknownError
                        )
                    )
                }

                is DataResult.Loading -> _state.value =
                    _state.value.copy(isLoading = true)

                is DataResult.Success -> {
                    _state.value = _state.value.copy(isLoading = false)
                    val data = it.data
                    if (data != null) {
                        // The quota text formats data.event.remainingMerchantQuantity into
                        // R.string.remaining_quota, taken from the returned data rather than the
                        // passed-in event. It is sent before the lists are written into state.
                        _channel.send(
                            ResultEvent.PopulateRemainingQuota(
                                UiText.StringResource(
                                    R.string.remaining_quota,
                                    data.event.remainingMerchantQuantity
                                )
                            )
                        )

                        // Each list is copied into a new ArrayList. The stored event is the one
                        // parsed from onEvent, not data.event.
                        _state.value = _state.value.copy(
                            pendingMerchantList = ArrayList(
                                data.pendingList
                            ),
                            activeMerchantList = ArrayList(
                                data.merchantList
                            ),
                            rejectedMerchantList = ArrayList(
                                data.rejectedList
                            ),
                            event = event
                        )
                    } else {
                        // A success without data still clears loading, but keeps the previous
                        // lists and reports an unknown error.
                        _channel.send(
                            ResultEvent.ShowSnackbar(
                                UiText.UnknownError
                            )
                        )
                    }

                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * These one-shot messages each carry a UiText for the screen to resolve.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText) : ResultEvent()
        data class SessionExpired(val message: UiText) : ResultEvent()
        data class PopulateRemainingQuota(val message: UiText) : ResultEvent()
    }
}
