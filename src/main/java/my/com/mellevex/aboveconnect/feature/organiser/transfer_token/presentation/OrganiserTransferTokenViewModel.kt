/*
 * Drives a screen for moving tokens from an event's wallet to another user named by username.
 * onEvent is the single entry point. LoadEvent parses the event JSON and fetches its balance, the
 * Entered events edit the form, and Submit validates the form and then calls the transfer use
 * case. Each use-case flow is collected in viewModelScope, and each emission becomes either a
 * loading flag in state or a one-off ResultEvent on the channel. Submit depends on state.event,
 * which only a successful balance load fills in.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_token.presentation

import android.text.TextUtils

import androidx.compose.runtime.MutableState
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
import my.com.mellevex.aboveconnect.core.domain.use_case.InputValidationResult
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.transfer_token.domain.use_case.OrganiserRetrieveTokenBalanceEventUseCase
import my.com.mellevex.aboveconnect.feature.organiser.transfer_token.domain.use_case.OrganiserTransferTokenUseCase

@HiltViewModel
class OrganiserTransferTokenViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val validateStandardInput: ValidateStandardInput,
    private val organiserRetrieveTokenBalanceEventUseCase: OrganiserRetrieveTokenBalanceEventUseCase,
    private val organiserTransferTokenUseCase: OrganiserTransferTokenUseCase
) : BaseViewModel() {

    /**
     * Screen state lives in Compose state. Every update replaces the whole value with a copy, so
     * each write triggers recomposition.
     */
    private val _state = mutableStateOf(OrganiserTransferTokenState())
    val state: MutableState<OrganiserTransferTokenState> = _state

    /**
     * This channel uses the default capacity, so each send suspends until the UI collects it.
     * receiveAsFlow hands each event to only one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    fun onEvent(event: OrganiserTransferTokenEvent) {
        when (event) {
            is OrganiserTransferTokenEvent.LoadEvent -> {
                // When the JSON is missing, eventObj stays null and loadEvent shows the
                // load_data_fail snackbar instead of fetching.
                val eventObj = if (event.json != null) {
                    Gson().fromJson<Event>(
                        event.json,
                        object : TypeToken<Event>() {}.type
                    )
                } else null

                // loadEvent suspends on the channel send, so it must run inside a coroutine.
                viewModelScope.launch {
                    loadEvent(eventObj)
                }
            }
            is OrganiserTransferTokenEvent.EnteredQuantity -> {
                // Input containing any non-digit is ignored, so "12a" leaves the quantity at its
                // previous value. An empty string counts as digits-only, so clearing the field is
                // accepted.
                if (TextUtils.isDigitsOnly(event.value)) {
                    _state.value = state.value.copy(quantity = event.value, quantityError = UiText.Empty)
                }
            }
            is OrganiserTransferTokenEvent.EnteredUsername -> {
                // Any edit clears the field's error, so an earlier validation message disappears
                // while the user types.
                _state.value = state.value.copy(
                    targetUserName = event.value, targetUserNameError = UiText.Empty)
            }
            is OrganiserTransferTokenEvent.OnShowDialog -> {
                _state.value = state.value.copy(isConfirmDialogVisible = event.value)
            }
            is OrganiserTransferTokenEvent.Submit -> {
                // A failed validation only updates the errors; no request is made.
                if (validateFields())
                    submit()
            }
        }
    }

    private suspend fun loadEvent(event: Event?) {
        if (event != null)
            retrieveData(event)
        else {
            _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
        }
    }

    /**
     * Both fields are validated before the result is combined, so the user sees both errors at
     * once rather than only the first.
     */
    private fun validateFields(): Boolean {
        val quantityResult: InputValidationResult = validateStandardInput(
            input = state.value.quantity,
            errorMessage = UiText.StringResource(R.string.token_quantity_empty)
        )
        val targetUsernameResult: InputValidationResult = validateStandardInput(
            input = state.value.targetUserName,
            errorMessage = UiText.StringResource(R.string.recipient_username_empty)
        )

        val hasError = listOf(
            quantityResult,
            targetUsernameResult
        ).any { !it.valid }

        // Both fields' messages are written into state on any error. The list sent to the UI drops
        // entries equal to UiText.Empty, so with only the username missing it carries one message.
        if (hasError) {
            _state.value = state.value.copy(
                quantityError = quantityResult.errorMessage,
                targetUserNameError = targetUsernameResult.errorMessage
            )

            val errorList = arrayListOf(quantityResult.errorMessage, targetUsernameResult.errorMessage)
                .filter {
                    it != UiText.Empty
                }
            if (errorList.isNotEmpty()) {
                // validateFields is not suspending, so the send is launched in viewModelScope.
                viewModelScope.launch {
                    _channel.send(ResultEvent.InputError(errorList))
                }
            }
        }

        return !hasError
    }

    /**
     * Fetches the event's token balance for the current user. Each call starts a new collection in
     * viewModelScope. With no stored user, no fetch happens and SessionExpired is sent instead.
     */
    private fun retrieveData(event: Event) {
        val user = userUseCase.getUser()
        if (user != null) {
            organiserRetrieveTokenBalanceEventUseCase(
                user = user,
                eventId = event.id
            ).onEach { eventResult ->
                when (eventResult) {
                    is DataResult.Success -> {
                        // isLoading is cleared before the payload is checked, so a null payload
                        // still ends the spinner.
                        _state.value = state.value.copy(isLoading = false)

                        // The fetched event is stored along with its balance. submit reads
                        // state.event, so it fails until this step has run.
                        eventResult.data?.let { data ->
                            _state.value = state.value.copy(
                                balance = data.event.walletBalance,
                                event = data.event
                            )
                        } ?: run {
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = state.value.copy(isLoading = false)
                        // A null message falls back to UiText.UnknownError. The Error and Failed
                        // branches below do the same.
                        _channel.send(ResultEvent.SessionExpired(
                            eventResult.message ?: UiText.UnknownError))
                    }
                    is DataResult.Error,
                    is DataResult.Failed -> {
                        _state.value = state.value.copy(isLoading = false)
                        _channel.send(
                            ResultEvent.ShowSnackbar(
                                eventResult.message ?: UiText.UnknownError))
                    }
                    is DataResult.Loading -> {
                        // Only Loading sets the flag. Every other result resets it.
                        _state.value = state.value.copy(isLoading = true)
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * Sends the quantity and username exactly as held in state; isSubmitLoading tracks the request
     * the same way isLoading does.
     */
    private fun submit() {
        val user = userUseCase.getUser()
        // The event comes from state, not from the original LoadEvent, so submitting before a
        // successful load leaves it null.
        val event = state.value.event

        // A missing event is reported as SessionExpired, the same as a missing user.
        if (user != null && event != null) {
            organiserTransferTokenUseCase(
                user = user,
                eventId = event.id,
                targetUserName = state.value.targetUserName,
                amount = state.value.quantity
            ).onEach {transferResult ->
                when (transferResult) {
                    is DataResult.Success -> {
                        _state.value = state.value.copy(isSubmitLoading = false)

                        transferResult.data?.let { data ->
                            val status = data.transferStatus.status
                            val message = data.transferStatus.message
                            // On a successful transfer, clear the form and refresh the balance
                            if (status == "YES") {
                                _state.value = state.value.copy(
                                    quantity = "",
                                    targetUserName = ""
                                )
                                // The reload reuses the captured event and starts its own
                                // collection. isLoading therefore toggles while the new balance
                                // arrives.
                                retrieveData(event)
                            }
                            // The server's message is shown whether or not the transfer succeeded.
                            _channel.send(ResultEvent.ShowSnackbar(
                                UiText.DynamicText(message)
                            ))
                        } ?: run {
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = state.value.copy(isSubmitLoading = false)
                        _channel.send(ResultEvent.SessionExpired(
                            transferResult.message ?: UiText.UnknownError))
                    }
                    is DataResult.Error,
                    is DataResult.Failed -> {
                        _state.value = state.value.copy(isSubmitLoading = false)
                        _channel.send(
                            ResultEvent.ShowSnackbar(
                                transferResult.message ?: UiText.UnknownError))
                    }
                    is DataResult.Loading -> {
                        _state.value = state.value.copy(isSubmitLoading = true)
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * ShowSnackbar carries one message and InputError carries the filtered validation messages.
     * SessionExpired is sent when there is no stored user, when there is no loaded event on
     * submit, or when the server reports AuthFailed.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText): ResultEvent()
        data class InputError(val messages: List<UiText>): ResultEvent()
        data class SessionExpired(val message: UiText): ResultEvent()
    }
}
