/*
 * Drives a merchant's event menu screen. LoadEvent parses an event from JSON and fetches it, while
 * ReloadEvent refetches a known event with the reload flag set. retrieveData collects the injected
 * use case's flow of DataResult values for the current user and event, and folds each value into
 * the Compose-observed state. One-off snackbar and session-expired messages go out through a
 * channel, which the screen collects alongside state.
 */
package my.com.mellevex.aboveconnect.feature.merchant.menu.presentation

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
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.merchant.menu.data.dto.MerchantMenuResponse
import my.com.mellevex.aboveconnect.feature.merchant.menu.domain.use_case.MerchantRetrieveEventUseCase

@HiltViewModel
class MerchantMenuViewModel @Inject constructor(
    private val userUseCase: UserUseCase, private val merchantRetrieveEventUseCase: MerchantRetrieveEventUseCase
) : BaseViewModel() {
    private val _state = mutableStateOf(
        MerchantMenuState()
    )
    /**
     * Exposed as MutableState rather than State, so callers can write it as well as read it.
     */
    val state: MutableState<MerchantMenuState> = _state

    /**
     * A default Channel is rendezvous: send suspends until a collector receives, and receiveAsFlow
     * hands each event to one collector only.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    sealed class ResultEvent {
        data class SessionExpired(val message: UiText) : ResultEvent()
        data class ShowSnackbar(val message: UiText) : ResultEvent()
    }

    fun onEvent(event: MerchantMenuEvent) {
        when (event) {
            is MerchantMenuEvent.LoadEvent -> {
                // A null json yields a null event, which loadEvent reports as a load-failure
                // snackbar.
                val selectedEvent = event.json?.let {
                    Gson().fromJson<Event>(it, object : TypeToken<Event>() {}.type)
                }
                viewModelScope.launch { loadEvent(selectedEvent) }
                // Set as soon as the fetch is launched, before any result arrives, so it records
                // that loading was requested, not that it succeeded.
                _state.value = _state.value.copy(isLoaded = true)
            }

            is MerchantMenuEvent.ReloadEvent -> {

                // Passing true makes the Loading branch set isReloading, which lets the UI tell a
                // reload from a first load.
                viewModelScope.launch { retrieveData(event.event, true) }
            }
        }
    }

    private suspend fun loadEvent(event: Event?) {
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

    /**
     * Each call starts a new collection in viewModelScope without cancelling earlier ones, so
     * overlapping calls can all write state.
     */
    private fun retrieveData(event: Event, isReload: Boolean = false) {
        val user: User? = userUseCase.getUser()

        // With no stored user, the else branch below reports the session as expired instead of
        // fetching.
        user?.apply {
            merchantRetrieveEventUseCase(
                this, event.id
            ).onEach { dataResult: DataResult<MerchantMenuResponse> ->
                when (dataResult) {
                    is DataResult.Loading -> {
                        _state.value = _state.value.copy(isLoading = true, isReloading = isReload)
                    }

                    is DataResult.Success -> {
                        // Both flags are cleared before the data check, so the spinner stops even
                        // when the body is null.
                        _state.value = _state.value.copy(isLoading = false, isReloading = false)
                        val data = dataResult.data
                        if (data != null) {
                            // The report URL joins API_URL with the user's id and token and the
                            // event id from the response; user 5 and event 9 give
                            // "…html_merchant_report_menu.php?u=5&s=<token>&e=9".
                            _state.value = _state.value.copy(
                                name = data.event.name,
                                shortDescription = data.event.tagline,
                                eventList = ArrayList(data.otherEventList),
                                reportUrl = "${API_URL}html_merchant_report_menu.php?u=${this.id}&s=${this.token}&e=${data.event.id}",
                                event = data.event
                            )
                        } else {
                            // Sending is allowed here because onEach's lambda is a suspend
                            // function.
                            _channel.send(
                                ResultEvent.ShowSnackbar(
                                    UiText.UnknownError
                                )
                            )
                        }
                    }

                    is DataResult.Failed, is DataResult.Error -> {
                        _state.value = _state.value.copy(isLoading = false, isReloading = false)
                        // Falls back to UnknownError when the result carries no message.
                        _channel.send(
                            ResultEvent.ShowSnackbar(
                                dataResult.message ?: UiText.UnknownError
                            )
                        )
                    }

                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(isLoading = false, isReloading = false)
                        // An authentication failure becomes SessionExpired rather than a snackbar.
                        _channel.send(
                            ResultEvent.SessionExpired(dataResult.message ?: UiText.UnknownError)
                        )
                    }
                }
            }.launchIn(viewModelScope)
        } ?: run {
            // retrieveData is not suspending, so the suspending send needs its own coroutine.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }
}
