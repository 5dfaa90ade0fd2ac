/*
 * Drives an organiser's ticket menu screen for one event. It loads the event's details and setup
 * progress, lets the organiser switch the event between active and inactive, and starts a repeat
 * payment through the SPAY app. The screen sends OrganiserTicketMenuEvent values to onEvent, which
 * hands each one to a private method; these call a use case that returns a flow of DataResult and
 * collect it in viewModelScope. Lasting values are copied into the Compose-backed state, while
 * one-off outcomes (snackbars, session expiry, payment data) go through a channel. LoadEvent must
 * succeed first, because toggling and payment read the event (and payment also the repeat order
 * id) that only a successful load puts into state.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.use_case.CheckSPAYExistsUseCase
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.domain.use_case.OrganiserRetrieveTicketEventUseCase
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.domain.use_case.OrganiserTicketToggleStatusUseCase
import my.com.mellevex.aboveconnect.feature.payment_spay.domain.models.SPAYPaymentData
import my.com.mellevex.aboveconnect.feature.payment_spay.domain.use_case.SPAYRepeatOrderUseCase

/**
 * Every flow this class collects is launched in viewModelScope, so collection stops when the view
 * model is cleared.
 */
class OrganiserTicketMenuViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val organiserRetrieveEventUseCase: OrganiserRetrieveTicketEventUseCase,
    private val organiserToggleStatusUseCase: OrganiserTicketToggleStatusUseCase,
    private val checkSPAYExistsUseCase: CheckSPAYExistsUseCase,
    private val spayRepeatOrderUseCase: SPAYRepeatOrderUseCase
) : BaseViewModel() {
    /**
     * Held in Compose state, so composables that read it recompose whenever a new value is
     * assigned. Every update replaces the whole value with a modified copy of the data class
     * rather than mutating it.
     */
    private val _state = mutableStateOf(OrganiserTicketMenuState())
    val state: MutableState<OrganiserTicketMenuState> = _state

    /**
     * Created with the default rendezvous capacity, so each send suspends until the screen
     * receives it. receiveAsFlow hands each event to a single collector, and an event is not
     * replayed once it has been consumed.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    fun onEvent(event: OrganiserTicketMenuEvent) {
        when(event) {
            is OrganiserTicketMenuEvent.LoadEvent -> {
                // The event arrives as a JSON string and is parsed with Gson on the calling
                // thread. A null string yields a null event, which loadEvent reports as a failed
                // load, while malformed JSON makes fromJson throw out of onEvent.
                val individualEvent = if(event.json != null) {
                    val type = object : TypeToken<Event>() {}.type
                    Gson().fromJson<Event>(event.json, type)
                } else {
                    null
                }

                // Launched in a coroutine because loadEvent may suspend on the channel send.
                viewModelScope.launch { loadEvent(individualEvent) }
            }
            is OrganiserTicketMenuEvent.OnToggleStatus -> {
                // The switch is updated before the request is made, and toggleStatus reads
                // isActive to choose the status it sends, so this copy must come first. For
                // example, turning the switch on sends "ACTIVE".
                _state.value = _state.value.copy(
                    isActive = event.status
                )

                toggleStatus()
            }
            is OrganiserTicketMenuEvent.OnCloseSPAYDialog -> {
                _state.value = _state.value.copy(
                    showSPAYDialog = false
                )
            }
            is OrganiserTicketMenuEvent.OnPayment -> {
                // When SPAY is missing, checkSPAYInstalled raises the dialog instead and no order
                // is requested.
                val isSPAYInstalled = checkSPAYInstalled()

                if(isSPAYInstalled) {
                    repeatOrder(event.context)
                }
            }
        }
    }

    /**
     * A null event ends in a load_data_fail snackbar without any request and without touching the
     * state.
     */
    private suspend fun loadEvent(event: Event?) {
        if(event != null) {
            retrieveData(event)
        } else {
            _channel.send(ResultEvent.ShowSnackbar(
                UiText.StringResource(
                    R.string.load_data_fail
                )
            ))
        }
    }

    /**
     * Each call starts a new, independent collection of the retrieve flow. A missing user ends in
     * a session-expired event instead of a request.
     */
    private fun retrieveData(event: Event) {
        val user = userUseCase.getUser()
        if (user != null) {
            organiserRetrieveEventUseCase(user, event.id).onEach { dataResult ->
                when(dataResult) {
                    is DataResult.Success -> {
                        // isLoading is cleared before the data check, so a Success that carries no
                        // data still ends the loading state.
                        _state.value = _state.value.copy(
                            isLoading = false
                        )

                        // Server flags are strings compared exactly: status "ACTIVE" gives
                        // isActive true and any other value gives false, while
                        // isStarterPlanPurchased and isExpired count only when equal to "YES". The
                        // report URL embeds the user id, token and event id as query parameters.
                        // Storing the event here is what later allows toggling and payment to run.
                        dataResult.data?.let {
                            _state.value = _state.value.copy(
                                name = it.event.name,
                                shortDescription = it.event.tagline,
                                hintMessage = it.setupProgress.hintMessage,
                                isActive = it.event.status == "ACTIVE",
                                reportUrl = API_URL + "html_organiser_report_menu.php?u=${user.id}&s=${user.token}&e=${it.event.id}",
                                isPaid = it.setupProgress.isStarterPlanPurchased == "YES",
                                subTotalTicket = it.setupProgress.subTotalTicket,
                                subTotalDistributor = it.setupProgress.subTotalDistributor,
                                subTotalFeature = it.setupProgress.subTotalFeature,
                                orderAmountToPay = it.setupProgress.orderAmountToPay,
                                orderIdRepeat = it.setupProgress.orderIdRepeat,
                                isExpired = it.event.isExpired == "YES",
                                event = it.event
                            )
                        } ?: run {
                            // A Success that carries no data is reported as an unknown error, and
                            // the state keeps its earlier values.
                            _channel.send(ResultEvent.ShowSnackbar(
                                UiText.UnknownError
                            ))
                        }
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(
                            isLoading = false
                        )

                        // Like the other failure branches, this falls back to UiText.UnknownError
                        // when the result carries no message.
                        _channel.send(ResultEvent.SessionExpired(
                            dataResult.message ?: UiText.UnknownError
                        ))
                    }
                    is DataResult.Loading -> {
                        _state.value = _state.value.copy(
                            isLoading = true
                        )
                    }
                    else -> {
                        // Any other result ends loading and shows the result's message as a
                        // snackbar.
                        _state.value = _state.value.copy(
                            isLoading = false
                        )

                        _channel.send(ResultEvent.ShowSnackbar(
                            dataResult.message ?: UiText.UnknownError
                        ))
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(
                    UiText.SessionExpired
                ))
            }
        }
    }

    /**
     * Sends the status implied by the current isActive. If no user is stored or no event has been
     * loaded, it emits SessionExpired instead of making a request.
     */
    private fun toggleStatus() {
        val user = userUseCase.getUser()
        val event = _state.value.event
        val status = if(_state.value.isActive) { "ACTIVE" } else { "INACTIVE" }

        if(user != null && event != null) {
            organiserToggleStatusUseCase(user, event.id, status).onEach { dataResult ->
                when(dataResult) {
                    is DataResult.Success -> {
                        _state.value = _state.value.copy(
                            isLoading = false
                        )

                        dataResult.data?.let {
                            // Only "YES" confirms the change, and the stored event then takes the
                            // sent status so that it agrees with the switch. In both cases the
                            // server's message is shown afterwards.
                            if(it.toggleStatus.status == "YES") {
                                _state.value = _state.value.copy(
                                    event = _state.value.event?.copy(status = status)
                                )
                            } else {
                                // Revert the switch when the server rejects the change
                                _state.value = _state.value.copy(
                                    isActive = !_state.value.isActive
                                )
                            }

                            _channel.send(ResultEvent.ShowSnackbar(
                                UiText.DynamicText(it.toggleStatus.message)
                            ))
                        } ?: run {
                            _channel.send(ResultEvent.ShowSnackbar(
                                UiText.UnknownError
                            ))
                        }
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(
                            isLoading = false
                        )

                        _channel.send(ResultEvent.SessionExpired(
                            dataResult.message ?: UiText.UnknownError
                        ))
                    }
                    is DataResult.Loading -> {
                        _state.value = _state.value.copy(
                            isLoading = true
                        )
                    }
                    else -> {
                        // A failed request flips isActive back, undoing the change made in
                        // onEvent. The AuthFailed branch above leaves isActive as it was set.
                        _state.value = _state.value.copy(
                            isActive = !_state.value.isActive,
                            isLoading = false
                        )

                        _channel.send(ResultEvent.ShowSnackbar(
                            dataResult.message ?: UiText.UnknownError
                        ))
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(
                    UiText.SessionExpired
                ))
            }
        }
    }

    /**
     * Needs the user, the loaded event and the orderIdRepeat value from the last load, and emits
     * SessionExpired if any of them is null. The Context is held until the flow delivers Success,
     * where it is used to resolve the label strings.
     */
    private fun repeatOrder(context: Context) {
        val user = userUseCase.getUser()
        val event = _state.value.event
        val orderId = _state.value.orderIdRepeat

        if(user != null && event != null && orderId != null) {
            spayRepeatOrderUseCase(user, event.id, orderId).onEach { dataResult ->
                when(dataResult) {
                    is DataResult.Success -> {
                        _state.value = _state.value.copy(
                            isLoading = false
                        )

                        dataResult.data?.let {
                            if(it.repeatOrderPayment.status == "YES") {
                                // linkedMapOf keeps insertion order, so the summary lists the
                                // ticket, distributor and feature subtotals before the total. A
                                // null amount in state becomes an empty string rather than
                                // dropping its row.
                                val eventPayment = linkedMapOf<String, String>(
                                    context.getString(R.string.ticket_subtotal) to (_state.value.subTotalTicket ?: ""),
                                    context.getString(R.string.distributor_subtotal) to (_state.value.subTotalDistributor ?: ""),
                                    context.getString(R.string.feature_subtotal) to (_state.value.subTotalFeature ?: ""),
                                    context.getString(R.string.total_amount) to (_state.value.orderAmountToPay ?: ""),
                                )

                                // Uses the new order id from the response, not the orderIdRepeat
                                // value that was sent in the request.
                                val spayData = SPAYPaymentData(
                                    eventId = event.id,
                                    orderId = it.repeatOrderPayment.newOrderId,
                                    spayData = it.repeatOrderPayment.spayOrderData,
                                    keyValuePair = eventPayment
                                )

                                // The payment data reaches the screen as a string built by
                                // CommonUtils.toJsonString.
                                _channel.send(ResultEvent.Payment(
                                    CommonUtils.toJsonString(spayData)
                                ))
                            } else {
                                // A refused order shows the server's message; nothing in state
                                // changes apart from isLoading.
                                _channel.send(ResultEvent.ShowSnackbar(
                                    UiText.DynamicText(it.repeatOrderPayment.message)
                                ))
                            }
                        } ?: run {
                            _channel.send(ResultEvent.ShowSnackbar(
                                UiText.UnknownError
                            ))
                        }
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(
                            isLoading = false
                        )

                        _channel.send(ResultEvent.SessionExpired(
                            dataResult.message ?: UiText.UnknownError
                        ))
                    }
                    is DataResult.Loading -> {
                        _state.value = _state.value.copy(
                            isLoading = true
                        )
                    }
                    else -> {
                        _state.value = _state.value.copy(
                            isLoading = false
                        )

                        _channel.send(ResultEvent.ShowSnackbar(
                            dataResult.message ?: UiText.UnknownError
                        ))
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(
                    UiText.SessionExpired
                ))
            }
        }
    }

    /**
     * Sets showSPAYDialog when the SPAY check fails, and the flag stays set until
     * OnCloseSPAYDialog clears it. It returns the check result so that OnPayment can decide
     * whether to request an order.
     */
    private fun checkSPAYInstalled(): Boolean {
        val isSPAYExists = checkSPAYExistsUseCase()

        if(!isSPAYExists) {
            _state.value = _state.value.copy(
                showSPAYDialog = true
            )
        }

        return isSPAYExists
    }

    /**
     * One-off outcomes sent through the channel: SessionExpired and ShowSnackbar carry display
     * text, and Payment carries the serialized payment data.
     */
    sealed class ResultEvent {
        data class SessionExpired(val message: UiText) : ResultEvent()
        data class ShowSnackbar(val message: UiText) : ResultEvent()
        data class Payment(val paymentData: String) : ResultEvent()
    }
}
