/*
 * Backs a screen that sends tokens from the current user to another user for one event. UI actions
 * arrive through onEvent, which either updates the Compose state in _state or starts work.
 * LoadEvent has to come first: it parses the event, fetches the wallet balance and stores the
 * event that submit needs later. Both network paths collect use-case flows in viewModelScope. They
 * map Loading, Success, AuthFailed and Failed/Error results onto loading flags, and send one-off
 * ResultEvents through _channel. When a transfer reports status "YES", the form is cleared and the
 * balance fetch runs again.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_token.presentation

import android.text.TextUtils
import androidx.compose.runtime.MutableState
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
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.domain.use_case.DistributorRetrieveTokenBalanceUseCase
import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.domain.use_case.DistributorTransferTokenUseCase

class DistributorTransferTokenViewModel@Inject constructor(
    private val userUseCase: UserUseCase,
    private val validateStandardInput: ValidateStandardInput,
    private val distributorRetrieveTokenBalanceUseCase: DistributorRetrieveTokenBalanceUseCase,
    private val distributorTransferTokenUseCase: DistributorTransferTokenUseCase
) : BaseViewModel() {
    private val _state = mutableStateOf(DistributorTransferTokenState())
    /**
     * Exposed as MutableState pointing at the same object as _state, so writes through state also
     * change the view model's state.
     */
    val state: MutableState<DistributorTransferTokenState> = _state

    /**
     * One-off outcomes for the screen to handle once, unlike the lasting fields in state.
     */
    sealed class ResultEvent {
        data class SessionExpired(val message: UiText): ResultEvent()
        data class ShowSnackbar(val message: UiText): ResultEvent()
        data class InputError(val messages: List<UiText>): ResultEvent()
    }

    /**
     * Channel() with no capacity is a rendezvous channel, so each send suspends until the
     * collector of channel receives it. receiveAsFlow hands each event to only one collector,
     * which is why every send runs inside a coroutine.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    fun onEvent(event: DistributorTransferTokenEvent) {
        when (event) {
            is DistributorTransferTokenEvent.LoadEvent -> {
                // A null json skips parsing, and loadEvent then reports load_data_fail instead of
                // fetching anything.
                val eventObject: Event? = event.json?.let {
                    Gson().fromJson(it, object : TypeToken<Event>(){}.type)
                }
                viewModelScope.launch {
                    loadEvent(eventObject)
                }
            }
            is DistributorTransferTokenEvent.OnShowDialog -> _state.value = _state.value.copy(isConfirmDialogVisible = event.value)

            is DistributorTransferTokenEvent.EnteredQuantity -> {
                // Non-digit input is dropped without touching state, so typing "12a" keeps the
                // previous quantity. Accepted input also clears any earlier quantity error.
                if (TextUtils.isDigitsOnly(event.value))
                _state.value = _state.value.copy(quantity = event.value, quantityError = UiText.Empty)
            }
            is DistributorTransferTokenEvent.EnteredUsername -> _state.value = _state.value.copy(targetUserName = event.value, targetUserNameError = UiText.Empty)
            is DistributorTransferTokenEvent.Submit -> if (validateFields()) submit()
        }
    }

    private suspend fun loadEvent(event: Event?) {
        if (event != null) {
            retrieveData(event)
        } else _channel.send(ResultEvent.ShowSnackbar(
            UiText.StringResource(R.string.load_data_fail)
        ))
    }

    /**
     * Checks quantity and targetUserName with validateStandardInput, each with its own empty-field
     * message, and returns true only when both results are valid. On failure it overwrites both
     * error fields with the results' messages and sends the non-Empty ones together as a single
     * InputError.
     */
    private fun validateFields(): Boolean {
        val usernameResult = validateStandardInput(_state.value.quantity, UiText.StringResource(R.string.token_quantity_empty))
        val packageCodeResult = validateStandardInput(_state.value.targetUserName, UiText.StringResource(R.string.recipient_username_empty))

        val hasError = listOf(
            usernameResult,
            packageCodeResult
        ).any { !it.valid }
        if (hasError) {
            _state.value = _state.value.copy(
                quantityError = usernameResult.errorMessage,
                targetUserNameError = packageCodeResult.errorMessage
            )
            viewModelScope.launch {
                val formErrors = listOf(
                    usernameResult.errorMessage,
                    packageCodeResult.errorMessage)
                    .filter { it != UiText.Empty }
                if (formErrors.isNotEmpty()) _channel.send(ResultEvent.InputError(formErrors))
            }
        }
        return !hasError
    }

    /**
     * Fetches the balance for event.id. The event is saved into state only on a Success that
     * carries data, so submit's event check fails until a balance load has succeeded. Loading sets
     * isLoading, and every later result clears it.
     */
    private fun retrieveData(event: Event) {
        val user = userUseCase.getUser()
        if (user != null) {
            distributorRetrieveTokenBalanceUseCase(
                user = user,
                eventId = event.id
            ).onEach {
                when (it) {
                    is DataResult.Loading -> _state.value = _state.value.copy(isLoading = true)
                    is DataResult.Success -> {
                        _state.value = _state.value.copy(isLoading = false)
                        // Only the personal wallet balance is shown.
                        if (it.data != null) _state.value = _state.value.copy(balance = it.data.walletBalance.walletBalancePersonal, event = event)
                        else _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))

                    }
                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.SessionExpired(it.message ?: UiText.UnknownError))
                    }
                    is DataResult.Failed, is DataResult.Error -> {
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(it.message ?: UiText.UnknownError))
                    }
                }
            }
                .launchIn(viewModelScope)
        } else {
            // With no user available, no request is made and the screen is told the session has
            // expired.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * Needs both a user and the event stored by retrieveData. The quantity is passed on as the raw
     * digit string.
     */
    private fun submit() {
        val user = userUseCase.getUser()
        val event = _state.value.event
        if (user != null && event != null) {
            distributorTransferTokenUseCase(
                user = user,
                eventId = event.id,
                targetUserName = _state.value.targetUserName,
                amount = _state.value.quantity
            ).onEach {
                when (it) {
                    is DataResult.Loading -> _state.value = _state.value.copy(isSubmitLoading = true)
                    is DataResult.Success -> {
                        _state.value = _state.value.copy(isSubmitLoading = false)
                        if (it.data != null) {
                            val status = it.data.transferStatus.status
                            val message = it.data.transferStatus.message
                            // Only an exact "YES" clears the form and refreshes the balance. Any
                            // other status keeps the user's input so it can be corrected.
                            if (status == "YES") {
                                _state.value = _state.value.copy(quantity = "", targetUserName = "")
                                // Starts a new balance collection, which sets isLoading
                                // again while the refresh runs.
                                retrieveData(event)
                            }
                            // The server's message is shown whatever the status, wrapped as
                            // dynamic text.
                            _channel.send(ResultEvent.ShowSnackbar(UiText.DynamicText(message)))
                        }
                        else _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(isSubmitLoading = false)
                        _channel.send(ResultEvent.SessionExpired(it.message ?: UiText.UnknownError))
                    }
                    is DataResult.Failed, is DataResult.Error -> {
                        _state.value = _state.value.copy(isSubmitLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(it.message ?: UiText.UnknownError))
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            // A missing user and a missing event are both reported as an expired session.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }
}
