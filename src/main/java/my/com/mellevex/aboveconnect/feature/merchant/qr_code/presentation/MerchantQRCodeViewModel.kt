/*
 * Turns a JSON-encoded event from the screen into state for a merchant QR code view. onEvent
 * decodes the payload and launches loadEvent, which either reports a load failure or calls
 * retrieveData. retrieveData looks up the current user, collects the merchant info flow in
 * viewModelScope and copies the merchant name, the event's QR picture URL and the event into
 * state. Loading progress lives in Compose state, while one-off messages go out through a channel
 * that the screen collects as a flow.
 */
package my.com.mellevex.aboveconnect.feature.merchant.qr_code.presentation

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
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.merchant.qr_code.domain.use_case.RetrieveMerchantInfoUseCase

@HiltViewModel
class MerchantQRCodeViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val retrieveMerchantInfoUseCase: RetrieveMerchantInfoUseCase
) : BaseViewModel() {

    private val _state = mutableStateOf<MerchantQRCodeState>(MerchantQRCodeState())
    val state: MutableState<MerchantQRCodeState> = _state

    /**
     * A default Channel has no buffer, so send suspends until the screen collects; receiveAsFlow
     * hands each message to only one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    fun onEvent(event: MerchantQRCodeEvent) {
        when (event) {
            is MerchantQRCodeEvent.LoadEvent -> {
                // The event is passed in as JSON; a missing payload yields null
                val tempEvent = event.json?.let { json ->
                    Gson().fromJson<Event>(json, object : TypeToken<Event>() {}.type)
                }
                // A coroutine is needed because loadEvent may suspend on the channel send.
                viewModelScope.launch {
                    loadEvent(tempEvent)
                }
            }
        }
    }

    private suspend fun loadEvent(event: Event?) {
        if (event != null) {
            retrieveData(event)
        } else {
            _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
        }
    }

    private fun retrieveData(event: Event) {
        // With no stored user the merchant lookup never runs and a session-expired message is sent
        // instead.
        userUseCase.getUser()?.let { user ->
            retrieveMerchantInfoUseCase(user = user, eventId = event.id).onEach { result ->
                when (result) {
                    is DataResult.Success -> {
                        // Loading is cleared before checking the data, so the spinner stops even
                        // when a success with null data ends in an unknown-error snackbar.
                        _state.value = _state.value.copy(isLoading = false)
                        // Only the organisation name comes from the response; the QR URL and event
                        // are taken from the decoded input.
                        result.data?.let { data ->
                            _state.value = _state.value.copy(
                                merchantName = data.merchantInfo.organisationName,
                                qrCodeUrl = event.qrCodePictureUrl,
                                event = event
                            )
                        } ?: run {
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }

                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(isLoading = false)
                        // An auth failure becomes SessionExpired, falling back to UnknownError
                        // when the result has no message.
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }

                    is DataResult.Failed,
                    is DataResult.Error -> {
                        _state.value = _state.value.copy(isLoading = false)
                        // Failed and Error share this path: loading off, then a snackbar with the
                        // result's message or UnknownError.
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }

                    is DataResult.Loading -> {
                        // Only the flag changes, so fields from an earlier success stay in state
                        // while reloading.
                        _state.value = _state.value.copy(isLoading = true)
                    }
                }

            }.launchIn(viewModelScope)
        } ?: run {
            // retrieveData is not suspending, so the send needs its own coroutine.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * One-shot outcomes for the screen, kept apart from the persistent state.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText) : ResultEvent()
        data class SessionExpired(val message: UiText) : ResultEvent()
    }
}
