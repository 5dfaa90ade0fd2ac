/*
 * Runs the SPAY payment screen: a LoadData event decodes the JSON payment data, stores it once and
 * hands its spayData to the SPAY library, with this view model as the callback. Any later
 * LoadData, or a CheckOrder event, asks the server for the order status. A RepeatOrder event first
 * checks that SPAY is installed, then asks for a new order and emits its data as JSON. Screen
 * state lives in one Compose MutableState that is replaced with copies, and one-shot events go
 * through a Channel that is read as a flow. CheckOrder does nothing until the first LoadData has
 * set isLoaded.
 */
package my.com.mellevex.aboveconnect.feature.payment_spay.presentation

import android.content.Context
import android.util.Log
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
import my.com.mellevex.aboveconnect.core.domain.use_case.CheckSPAYExistsUseCase
import my.com.mellevex.aboveconnect.core.domain.use_case.SubmitSPAYUseCase
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.domain.models.PaymentStatus
import my.com.mellevex.aboveconnect.feature.payment_spay.domain.models.SPAYPaymentData
import my.com.mellevex.aboveconnect.feature.payment_spay.domain.use_case.SPAYCheckOrderUseCase
import my.com.mellevex.aboveconnect.feature.payment_spay.domain.use_case.SPAYRepeatOrderUseCase
import sharepay.paylibrary.BaseCallbackBean
import sharepay.paylibrary.SarawakPayCallback

/**
 * Turns screen events into use-case calls. Each result of a flow-based call is mapped onto the
 * shared state and the event channel.
 */
@HiltViewModel
class SPAYPaymentViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val checkOrderUseCase: SPAYCheckOrderUseCase,
    private val repeatOrderUseCase: SPAYRepeatOrderUseCase,
    private val checkSPAYExistsUseCase: CheckSPAYExistsUseCase,
    private val submitSPAYUseCase: SubmitSPAYUseCase
): BaseViewModel(), SarawakPayCallback {

    /**
     * Every update replaces the whole state with a copy, so Compose observers see a new value even
     * when only one field changes.
     */
    private val _state = mutableStateOf(SPAYPaymentState())
    val state: MutableState<SPAYPaymentState> = _state

    /**
     * The channel is a rendezvous channel, so send suspends until the screen collects.
     * receiveAsFlow hands each event to a single collector, so a snackbar or navigation fires
     * once.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    fun onEvent(event: SPAYPaymentEvent) {
        when (event) {
            is SPAYPaymentEvent.LoadData -> {
                // If the event carries no JSON, paymentData is null, and loadData reports that as
                // a load failure.
                val paymentData = event.paymentData?.let {
                    val type = object : TypeToken<SPAYPaymentData>() {}.type
                    Gson().fromJson<SPAYPaymentData>(it, type)
                }
                // This is launched because loadData may suspend while it sends to the channel.
                viewModelScope.launch {
                    loadData(event.context, paymentData)
                }
            }

            is SPAYPaymentEvent.CheckOrder -> {
                // This gate matters because, without stored payment data, checkOrder finds no
                // order id and would report an expired session.
                if (state.value.isLoaded) {
                    checkOrder()
                }
            }

            is SPAYPaymentEvent.RepeatOrder -> {
                // When SPAY is missing, checkSPAYInstalled raises the dialog flag instead, and no
                // repeat request is made.
                if (checkSPAYInstalled()) {
                    repeatOrder()
                }
            }

            is SPAYPaymentEvent.OnCloseSpayDialog -> {
                // Clears the flag that checkSPAYInstalled set, so the dialog hides.
                _state.value = _state.value.copy(
                    isSpayNotInstalled = false
                )
            }

        }
    }

    /**
     * Only the first call that has data stores it and starts the SPAY payment. Every later call
     * with data checks the order status instead, so a repeated LoadData never submits the same
     * payment twice.
     */
    private suspend fun loadData(context: Context, paymentData: SPAYPaymentData?) {
        if (paymentData != null) {
            if (!state.value.isLoaded) {
                _state.value = _state.value.copy(
                    paymentData = paymentData,
                    isLoaded = true
                )
                // Passing this makes the SPAY library report back through payResult below.
                submitSPAYUseCase(context, paymentData.spayData, this)
            }
            else {
                checkOrder()
            }
        }
        else {
            _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
        }
    }

    /**
     * Requests a replacement order for the current one, using the stored eventId and orderId.
     */
    private fun repeatOrder() {
        val user = userUseCase.getUser()
        val paymentData = state.value.paymentData

        if (user != null && paymentData != null) {
            // The use case returns a flow. Each emission is handled in viewModelScope, so
            // collection stops when the view model is cleared.
            repeatOrderUseCase(user, paymentData.eventId, paymentData.orderId)
                .onEach { result ->
                    when (result) {
                        is DataResult.Error, is DataResult.Failed -> {
                            // Error and Failed are treated alike: the payment is marked failed,
                            // loading stops, and the same message, or UnknownError when it is
                            // null, is shown.
                            _state.value = _state.value.copy(
                                paymentStatus = PaymentStatus.FAILED,
                                message = result.message ?: UiText.UnknownError,
                                isLoading = false
                            )

                            _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                        }
                        is DataResult.AuthFailed -> {
                            // This sets the same failed state as an error, but it sends
                            // SessionExpired so the screen can handle the lost login.
                            _state.value = _state.value.copy(
                                paymentStatus = PaymentStatus.FAILED,
                                message = result.message ?: UiText.UnknownError,
                                isLoading = false
                            )

                            _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                        }
                        is DataResult.Loading -> {
                            _state.value = _state.value.copy(
                                isLoading = true
                            )
                        }
                        is DataResult.Success -> {
                            // Loading is cleared before the response is checked, so each success
                            // path ends with the spinner off.
                            _state.value = _state.value.copy(
                                isLoading = false
                            )

                            val response = result.data
                            if (response != null) {
                                val status = response.repeatOrderPayment.status
                                val message = response.repeatOrderPayment.message

                                // Only the exact string "YES" counts as accepted. Any other value,
                                // including "yes", is treated as a refusal carrying the server
                                // message.
                                if (status == "YES") {
                                    // The new data keeps eventId and keyValuePair from the current
                                    // payment but takes the new order id and SPAY data from the
                                    // response. For example, order 10 repeated as order 11 keeps
                                    // its eventId. State is not updated here; the JSON is handed
                                    // to the screen instead.
                                    val data = SPAYPaymentData(
                                        eventId = paymentData.eventId,
                                        orderId = response.repeatOrderPayment.newOrderId,
                                        spayData = response.repeatOrderPayment.spayOrderData,
                                        keyValuePair = paymentData.keyValuePair
                                    )

                                    _channel.send(
                                        ResultEvent.RepeatOrder(
                                            CommonUtils.toJsonString(data)
                                        )
                                    )
                                }
                                else {
                                    // The refusal message is stored, but paymentStatus keeps its
                                    // previous value.
                                    _state.value = _state.value.copy(
                                        message = UiText.DynamicText(message)
                                    )

                                    _channel.send(ResultEvent.ShowSnackbar(UiText.DynamicText(message)))
                                }
                            }
                            else {
                                // A success with no body only shows a snackbar and leaves the
                                // payment status as it was.
                                _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                            }
                        }
                    }
                }.launchIn(viewModelScope)
        }
        else {
            // A missing user or missing payment data is reported as an expired session. It is
            // launched because send suspends.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * Asks the server whether the stored order has been paid and turns the answer into SUCCESS or
     * FAILED.
     */
    private fun checkOrder() {
        val user = userUseCase.getUser()
        val orderId = state.value.paymentData?.orderId

        if (user != null && orderId != null) {
            checkOrderUseCase(user, orderId)
                .onEach { result ->
                    when (result) {
                        is DataResult.Error, is DataResult.Failed -> {
                            _state.value = _state.value.copy(
                                paymentStatus = PaymentStatus.FAILED,
                                message = result.message ?: UiText.UnknownError,
                                isLoading = false
                            )

                            _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                        }
                        is DataResult.AuthFailed -> {
                            _state.value = _state.value.copy(
                                paymentStatus = PaymentStatus.FAILED,
                                message = result.message ?: UiText.UnknownError,
                                isLoading = false
                            )

                            _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                        }
                        is DataResult.Loading -> {
                            _state.value = _state.value.copy(
                                isLoading = true
                            )
                        }
                        is DataResult.Success -> {
                            _state.value = _state.value.copy(
                                isLoading = false
                            )

                            // A null response body leaves paymentStatus unchanged and only shows
                            // UnknownError.
                            val response = result.data
                            if (response != null) {
                                val status = response.paymentStatus.status
                                val message = response.paymentStatus.message

                                // Only "YES" gives SUCCESS, and any other status gives FAILED.
                                // Both keep the server message for display.
                                if (status == "YES") {
                                    _state.value = _state.value.copy(
                                        paymentStatus = PaymentStatus.SUCCESS,
                                        message = UiText.DynamicText(message)
                                    )
                                }
                                else {
                                    _state.value = _state.value.copy(
                                        paymentStatus = PaymentStatus.FAILED,
                                        message = UiText.DynamicText(message)
                                    )
                                }
                            }
                            else {
                                _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                            }
                        }
                    }
                }.launchIn(viewModelScope)
        }
        else {
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * Has a side effect: it sets isSpayNotInstalled only when SPAY is missing and never clears it.
     * Only OnCloseSpayDialog resets the flag.
     */
    private fun checkSPAYInstalled(): Boolean {
        val isInstalled = checkSPAYExistsUseCase()
        if (!isInstalled) {
            _state.value = _state.value.copy(
                isSpayNotInstalled = true
            )
        }

        return isInstalled
    }

    /************************************************************************************
     *                      SPAY callback
     ***********************************************************************************/
    override fun payResult(baseCallbackBean: BaseCallbackBean?) {
        // A non-null result is only logged. State is not changed here, and SUCCESS is set only by
        // checkOrder.
        if (baseCallbackBean != null) {
            Log.e("SPAY", "Status: ${baseCallbackBean.status}")
            Log.e("SPAY", "Flag: ${baseCallbackBean.flag}")
        }
        else {
            Log.e("SPAY", "Error")
            // A null callback means no result was received, so the payment is marked failed with
            // UnknownError.
            _state.value = _state.value.copy(
                paymentStatus = PaymentStatus.FAILED,
                message = UiText.UnknownError
            )

            // payResult is not a suspend function, so the snackbar is sent from a coroutine.
            viewModelScope.launch {
                _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
            }
        }
    }

    /**
     * One-shot events for the screen. RepeatOrder carries the JSON for a new SPAY payment, and the
     * other two carry text to display.
     */
    sealed class ResultEvent {
        data class RepeatOrder(val paymentDataJson: String): ResultEvent()
        data class ShowSnackbar(val message: UiText): ResultEvent()
        data class SessionExpired(val message: UiText): ResultEvent()
    }
}
