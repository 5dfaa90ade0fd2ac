/*
 * Drives a token payment screen for an event. It decodes the event from JSON and looks up the
 * merchant behind a scanned QR code. It then checks the entered token quantity, previews the
 * transfer and finally submits it. UI input arrives through onEvent. Screen data lives in a
 * Compose state holding an immutable EventPaymentState, and every update swaps in a copy, while
 * one-off outcomes travel through a channel exposed as a flow. The expected order is load, then
 * Submit with the bottom sheet hidden (validate and preview, which opens the sheet), then Submit
 * with the sheet visible (pay); hiding the sheet after a successful payment emits Done.
 */
package my.com.mellevex.aboveconnect.feature.user.event.payment.presentation

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import java.math.RoundingMode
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
import my.com.mellevex.aboveconnect.feature.user.event.payment.domain.use_case.PaymentUseCase
import my.com.mellevex.aboveconnect.feature.user.event.payment.domain.use_case.RetrievePreviewInfoUseCase

@HiltViewModel
class EventPaymentViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val validateStandardInput: ValidateStandardInput,
    private val retrievePreviewInfoUseCase: RetrievePreviewInfoUseCase,
    private val paymentUseCase: PaymentUseCase
): BaseViewModel() {
    /**
     * Single source of screen data; every branch below replaces the whole value with copy so
     * Compose sees a new object and recomposes.
     */
    private val _state = mutableStateOf(EventPaymentState())
    val state: MutableState<EventPaymentState> = _state

    /**
     * A default Channel has no buffer, so each send suspends until the screen collects it, and
     * receiveAsFlow hands every event to only one collector, so an event is handled once even if
     * several collectors exist.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    /**
     * Routes UI actions; the Submit branch reads isBottomSheetVisible to decide which stage of the
     * payment runs.
     */
    fun onEvent(event: EventPaymentEvent) {
        when (event) {
            is EventPaymentEvent.LoadEvent -> {
                // A null json leaves eventData null, which loadEvent reports as a load failure;
                // the anonymous TypeToken subclass carries the Event type to Gson.
                val eventData = event.json?.let {
                    Gson().fromJson<Event>(it, object : TypeToken<Event>() {}.type)
                }
                // Launched in a coroutine because loadEvent may suspend on the channel send.
                viewModelScope.launch {
                    loadEvent(eventData, event.qrCode)
                }
            }
            is EventPaymentEvent.EnteredTokenQuantity -> {
                // Input with any non-digit character (a minus sign, a dot) is dropped and the
                // previous value stays; an empty string passes this check, so the field can be
                // cleared.
                if (TextUtils.isDigitsOnly(event.value)) {
                    // Leading zeros are stripped, but an all-zero entry is kept as a single "0":
                    // "000" becomes "0", "007" becomes "7", and "" stays "" because the blank
                    // check skips the BigDecimal parse.
                    val filterValue = if (event.value.isNotBlank() && BigDecimal(event.value) == BigDecimal.ZERO) {
                        "0"
                    } else {
                        event.value.trimStart('0')
                    }

                    _state.value = _state.value.copy(
                        tokenQuantity = filterValue,
                        tokenQuantityError = UiText.Empty
                    )
                }
            }
            is EventPaymentEvent.OnShowBottomSheet -> {
                _state.value = _state.value.copy(isBottomSheetVisible = event.isVisible)
                // Done is emitted only when the sheet is being hidden after a payment marked
                // successful, so dismissing a preview sheet does not end the screen.
                if (!event.isVisible && _state.value.submitSuccess) {
                    viewModelScope.launch {
                        _channel.send(ResultEvent.Done)
                    }
                }
            }
            is EventPaymentEvent.Submit -> {
                // The same Submit action pays when the preview sheet is open and otherwise
                // validates and previews.
                if (_state.value.isBottomSheetVisible) {
                    submitTransfer()
                } else {
                    if (validateFields()) {
                        previewTransfer()
                    }
                }
            }
        }
    }

    /**
     * Both the decoded event and the QR code are required; if either is missing nothing is stored
     * and a load-failure snackbar is sent.
     */
    private suspend fun loadEvent(event: Event?, qrCode: String?) {
        if (event != null && qrCode != null) {
            _state.value = _state.value.copy(
                tokenBalance = event.walletBalance,
                qrCode = qrCode,
                event = event
            )
            // Called after the state update because retrieveQRMerchantInfo reads the event back
            // from _state.
            retrieveQRMerchantInfo(qrCode)
        } else {
            _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
        }
    }

    /**
     * Returns whether the token quantity passed validateStandardInput; on failure it stores the
     * field error and also sends it as an InputError event.
     */
    private fun validateFields(): Boolean {
        val validationTokenQuantity = validateStandardInput(
            _state.value.tokenQuantity, UiText.StringResource(R.string.token_quantity_empty)
        )
        val isSuccess = validationTokenQuantity.valid
        if (!isSuccess) {
            _state.value = _state.value.copy(
                tokenQuantityError = validationTokenQuantity.errorMessage
            )

            // Errors equal to UiText.Empty are filtered out, so no InputError is sent when the
            // validator gives no message.
            val errors = arrayListOf(validationTokenQuantity.errorMessage).filter { it != UiText.Empty }
            if (errors.isNotEmpty()) {
                viewModelScope.launch {
                    _channel.send(ResultEvent.InputError(errors))
                }
            }
        }
        return isSuccess
    }

    /**
     * Fetches only the merchant name for the scanned code by asking for a preview with quantity
     * "0"; a rejected code is reported as ScanFail rather than a snackbar.
     */
    private fun retrieveQRMerchantInfo(qrCode: String) {
        val user = userUseCase.getUser()
        val event = _state.value.event
        if (user != null && event != null) {
            // launchIn collects the flow in viewModelScope, so the lookup stops when the ViewModel
            // is cleared; every emission toggles isLoading and may send one event.
            retrievePreviewInfoUseCase(user, event.id, qrCode, "0")
                .onEach { result ->
                    when(result) {
                        is DataResult.Success -> {
                            _state.value = _state.value.copy(
                                isLoading = false
                            )
                            result.data?.let {
                                // The preview is accepted only when its status string is exactly
                                // "YES"; any other value sends the server message instead.
                                if (it.transferPreview.status == "YES") {
                                    _state.value = _state.value.copy(
                                        merchant = it.merchantInfo.merchantOrganisationName
                                    )
                                } else {
                                    _channel.send(ResultEvent.ScanFail(UiText.DynamicText(it.transferPreview.message)))
                                }
                            } ?: run {
                                _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                            }
                        }
                        is DataResult.Failed -> {
                            _state.value = _state.value.copy(
                                isLoading = false
                            )
                            _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                        }

                        is DataResult.Loading -> {
                            _state.value = _state.value.copy(
                                isLoading = true
                            )
                        }
                        is DataResult.Error -> {
                            _state.value = _state.value.copy(
                                isLoading = false
                            )
                            _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                        }

                        is DataResult.AuthFailed -> {
                            _state.value = _state.value.copy(
                                isLoading = false
                            )
                            // An auth failure is surfaced as SessionExpired, not as a snackbar, so
                            // the screen can handle it separately.
                            _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                        }
                    }
                }
                .launchIn(viewModelScope)
        } else {
            // Without a logged-in user or a loaded event the call is not made and the session is
            // reported as expired.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * Uses its own isPreviewLoading flag, separate from isLoading used by the merchant lookup, so
     * the two spinners do not interfere.
     */
    private fun previewTransfer() {
        val user = userUseCase.getUser()
        val event = _state.value.event
        val qrCode = _state.value.qrCode
        // Token quantity divided by 100, rounded to two decimal places
        val formattedTokenQuantity = BigDecimal(_state.value.tokenQuantity).divide(
            BigDecimal(100)
        ).setScale(2, RoundingMode.HALF_UP).toPlainString()
        // The preview receives the scaled quantity: "250" becomes 2.5 and then "2.50", "1" becomes
        // "0.01"; dividing by 100 always ends in a finite decimal, so the BigDecimal divide does
        // not throw.
        if (user != null && event != null) {
            retrievePreviewInfoUseCase(user, event.id, qrCode, formattedTokenQuantity)
                .onEach { result ->
                    when(result) {
                        is DataResult.Success -> {
                            // The sheet is opened on every Success, even when status is not "YES"
                            // or data is null; merchant and amount only change on "YES".
                            _state.value = _state.value.copy(
                                isPreviewLoading = false,
                                isBottomSheetVisible = true
                            )
                            result.data?.let {
                                if (it.transferPreview.status == "YES") {
                                    _state.value = _state.value.copy(
                                        merchant = it.merchantInfo.merchantOrganisationName,
                                        amount = it.merchantInfo.amount
                                    )
                                } else {
                                    _channel.send(ResultEvent.ShowSnackbar(UiText.DynamicText(it.transferPreview.message)))
                                }
                            } ?: run {
                                _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                            }
                        }
                        is DataResult.Failed -> {
                            _state.value = _state.value.copy(
                                isPreviewLoading = false
                            )
                            _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                        }

                        is DataResult.Loading -> {
                            _state.value = _state.value.copy(
                                isPreviewLoading = true
                            )
                        }
                        is DataResult.Error -> {
                            _state.value = _state.value.copy(
                                isPreviewLoading = false
                            )
                            _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                        }

                        is DataResult.AuthFailed -> {
                            _state.value = _state.value.copy(
                                isPreviewLoading = false
                            )
                            _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                        }
                    }
                }
                .launchIn(viewModelScope)
        } else {
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * Unlike the preview, the payment call gets the raw tokenQuantity string, not the value
     * divided by 100.
     */
    private fun submitTransfer() {
        val user = userUseCase.getUser()
        val event = _state.value.event
        val qrCode = _state.value.qrCode
        val tokenQuantity = _state.value.tokenQuantity
        if (user != null && event != null) {
            paymentUseCase(user, event.id, qrCode, tokenQuantity)
                .onEach { result ->
                    when(result) {
                        is DataResult.Success -> {
                            // Any Success sets isProcessingSubmit, whether or not the transfer was
                            // accepted; submitSuccess alone records acceptance and later gates
                            // Done.
                            _state.value = _state.value.copy(
                                isPaymentLoading = false,
                                isProcessingSubmit = true
                            )
                            result.data?.let {
                                _state.value = _state.value.copy(
                                    walletBalance = it.transferStatus.newWalletBalance,
                                    paymentStatus = it.transferStatus.message,
                                    submitSuccess = it.transferStatus.status == "YES"
                                )
                            } ?: run {
                                _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                            }
                        }
                        is DataResult.Failed -> {
                            // Failed and Error close the sheet, so the next Submit goes through
                            // validation and preview again; AuthFailed leaves the sheet state
                            // unchanged.
                            _state.value = _state.value.copy(
                                isPaymentLoading = false,
                                isProcessingSubmit = false,
                                isBottomSheetVisible = false
                            )
                            _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                        }

                        is DataResult.Loading -> {
                            _state.value = _state.value.copy(
                                isPaymentLoading = true
                            )
                        }
                        is DataResult.Error -> {
                            _state.value = _state.value.copy(
                                isPaymentLoading = false,
                                isProcessingSubmit = false,
                                isBottomSheetVisible = false
                            )
                            _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                        }

                        is DataResult.AuthFailed -> {
                            _state.value = _state.value.copy(
                                isPaymentLoading = false
                            )
                            _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                        }
                    }
                }
                .launchIn(viewModelScope)
        } else {
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * One-off outcomes sent through the channel, separate from the persistent screen state.
     */
    sealed class ResultEvent {
        data class InputError(val messages: List<UiText>) : ResultEvent()
        data class ScanFail(val message: UiText): ResultEvent()
        data class ShowSnackbar(val message: UiText): ResultEvent()
        data class SessionExpired(val message: UiText): ResultEvent()
        /**
         * Sent only from the sheet-hiding branch of onEvent after a payment marked successful.
         */
        data object Done: ResultEvent()
    }
}
