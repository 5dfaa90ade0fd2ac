/*
 * Drives an organiser's order-detail screen: it decodes event and order JSON into screen state and
 * lets the organiser repeat that order through SPAY. LoadData must come before Submit, because the
 * repeat request reads the event and order that loadData stores in state. Missing values make it
 * report an expired session instead. Lasting screen fields live in the Compose state. One-shot
 * outcomes (a SPAY payload to launch, a snackbar, session expiry) go through a channel that the UI
 * collects.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_order.presentation

import android.content.Context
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
import my.com.mellevex.aboveconnect.core.domain.use_case.CheckSPAYExistsUseCase
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.history.domain.models.EventTransaction
import my.com.mellevex.aboveconnect.feature.payment_spay.domain.models.SPAYPaymentData
import my.com.mellevex.aboveconnect.feature.payment_spay.domain.use_case.SPAYRepeatOrderUseCase

class OrganiserViewOrderViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val repeatOrderUseCase: SPAYRepeatOrderUseCase,
    private val checkSPAYExistsUseCase: CheckSPAYExistsUseCase
) : BaseViewModel() {

    /**
     * Each update copies the current state and replaces it, so Compose observers see a new
     * instance on every change.
     */
    private val _state = mutableStateOf(OrganiserViewOrderState())
    val state: MutableState<OrganiserViewOrderState> = _state

    /**
     * A default Channel has no buffer, so each send suspends until the UI collector takes the
     * event, and receiveAsFlow hands each event to one collector only once.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    fun onEvent(event: OrganiserViewOrderEvent) {
        when (event) {
            is OrganiserViewOrderEvent.LoadData -> {
                // A null JSON string gives a null model here, and loadData then reports it as a
                // load failure rather than filling state.
                val eventData = event.eventJson?.let {
                    Gson().fromJson<Event>(it, object : TypeToken<Event>() {}.type)
                }
                val orderData = event.orderJson?.let {
                    Gson().fromJson<EventTransaction>(it, object : TypeToken<EventTransaction>() {}.type)
                }
                // loadData may suspend on the channel send, so it runs in viewModelScope rather
                // than inline.
                viewModelScope.launch { loadData(eventData, orderData) }
            }
            is OrganiserViewOrderEvent.Submit -> {
                // The check comes first. When SPAY is absent, it raises the spayNotInstall flag
                // and no repeat request is made.
                val isSPAYInstalled = checkSPAYInstalled()

                if (isSPAYInstalled) {
                    repeatOrder(context = event.context)
                }
            }

            is OrganiserViewOrderEvent.OnCloseSpayDialog -> {
                // Clears the flag that checkSPAYInstalled raised, which is the only place it is
                // reset.
                _state.value = state.value.copy(
                    spayNotInstall = false
                )
            }
        }
    }

    /**
     * Fills the state only when both models are present; a half-loaded screen is never shown.
     */
    private suspend fun loadData(
        event: Event?,
        order: EventTransaction?
    ) {
        if (event != null && order != null) {
            // The raw event and order are kept in state because repeatOrder needs their ids later.
            // An empty planFeatureCode is displayed as "-", and createdDate is reformatted from
            // the yyyy-MM-dd HH:mm:ss pattern to the display pattern.
            _state.value = state.value.copy(
                id = order.id,
                eventName = event.name,
                orderDateTime = CommonUtils.formatDateTime(order.createdDate, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy, hh:mm a"),
                ticketQuantity = order.planTicketQuantity,
                tokenQuantity = order.planTokenQuantity,
                ticketAmount = order.planTicketAmount,
                tokenAmount = order.planTokenAmount,
                distributorQuantity = order.planDistributorQuantity,
                distributorAmount = order.planDistributorAmount,
                merchantQuantity = order.planMerchantQuantity,
                merchantAmount = order.planMerchantAmount,
                featureCode = order.planFeatureCode.ifEmpty { "-" },
                featureAmount = order.planFeatureAmount,
                totalAmount = order.totalAmount,
                status = order.paymentStatus,
                paymentMode = order.paymentMode,
                paymentReferenceNo = order.paymentReferenceNo,
                event = event,
                order = order
            )
        } else {
            // Suspends until the UI collects the snackbar event.
            _channel.send(
                ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail))
            )
        }
    }

    /**
     * Requests a new order based on the shown one and turns each emitted DataResult into a state
     * change or channel event.
     */
    private fun repeatOrder(context: Context) {
        val user = userUseCase.getUser()
        val event = _state.value.event
        val order = _state.value.order

        // All three values are required; any null falls to the else branch below.
        if (user != null && event != null && order != null) {
            // The returned flow does nothing until launchIn subscribes it in viewModelScope, and
            // it is cancelled with the view model.
            repeatOrderUseCase.invoke(
                user,
                event.id,
                order.id
            ).onEach {
                when (it) {
                    is DataResult.Success -> {
                        // Loading is cleared before the body is inspected, so every Success path
                        // ends the spinner.
                        _state.value = state.value.copy(
                            isLoading = false
                        )

                        val data = it.data

                        if (data != null) {
                            val status = data.repeatOrderPayment.status
                            val message = data.repeatOrderPayment.message

                            // Only the exact string "YES" counts as approval; any other status
                            // shows the message returned with it.
                            if (status == "YES") {
                                // Subtotals come from the state filled by loadData, and a null
                                // amount becomes an empty string. linkedMapOf keeps insertion
                                // order, so the rows stay ticket, distributor, feature, then
                                // total.
                                val paymentData = SPAYPaymentData(
                                    eventId = event.id,
                                    orderId = data.repeatOrderPayment.newOrderId,
                                    spayData = data.repeatOrderPayment.spayOrderData,
                                    keyValuePair = linkedMapOf(
                                        context.getString(R.string.ticket_subtotal) to (state.value.ticketAmount ?: ""),
                                        context.getString(R.string.distributor_subtotal) to (state.value.distributorAmount ?: ""),
                                        context.getString(R.string.feature_subtotal) to (state.value.featureAmount ?: ""),
                                        context.getString(R.string.total_amount) to (state.value.totalAmount ?: "")
                                    )
                                )

                                // The payload is sent as a JSON string for the UI to pass on to
                                // the SPAY flow.
                                _channel.send(
                                    ResultEvent.SubmitSPAY(paymentData = CommonUtils.toJsonString(paymentData))
                                )
                            } else {
                                _channel.send(
                                    ResultEvent.ShowSnackbar(UiText.DynamicText(message))
                                )
                            }
                        } else {
                            // A Success result with no body is reported as an unknown error.
                            _channel.send(
                                ResultEvent.ShowSnackbar(UiText.UnknownError)
                            )
                        }
                    }
                    is DataResult.Loading -> {
                        // Loading is turned on here and turned off by every other branch.
                        _state.value = state.value.copy(
                            isLoading = true
                        )
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = state.value.copy(
                            isLoading = false
                        )

                        // Falls back to UnknownError when the auth failure carries no message.
                        _channel.send(
                            ResultEvent.SessionExpired(it.message ?: UiText.UnknownError)
                        )
                    }
                    is DataResult.Failed, is DataResult.Error -> {
                        // Failed and Error are handled alike: stop loading and show the message,
                        // or UnknownError if there is none.
                        _state.value = state.value.copy(
                            isLoading = false
                        )

                        _channel.send(
                            ResultEvent.ShowSnackbar(it.message ?: UiText.UnknownError)
                        )
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            // Missing user, event or order is treated as an expired session
            viewModelScope.launch {
                // send suspends, so a coroutine is needed even on this synchronous path.
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * One-shot outcomes delivered through the channel, as opposed to lasting screen state.
     */
    sealed class ResultEvent {
        data class SubmitSPAY(val paymentData: String): ResultEvent()
        data class ShowSnackbar(val message: UiText): ResultEvent()
        data class SessionExpired(val message: UiText): ResultEvent()
    }

    /**
     * Raises spayNotInstall only on failure and never lowers it; OnCloseSpayDialog resets it.
     */
    private fun checkSPAYInstalled(): Boolean {
        val installed = checkSPAYExistsUseCase()

        if (!installed) {
            _state.value = state.value.copy(
                spayNotInstall = true
            )
        }

        return installed
    }
}
