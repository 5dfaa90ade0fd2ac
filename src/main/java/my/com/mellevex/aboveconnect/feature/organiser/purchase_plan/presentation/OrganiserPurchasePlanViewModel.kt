/*
 * Holds the screen state for an organiser buying plans for one event and turns UI events into
 * state changes and one-off results. A LoadEvent parses the event JSON and fetches the plan price
 * lists, and each dropdown choice recomputes a local total. Submit then runs in two steps. While
 * the bottom sheet is hidden it asks the server for a checkout preview, and a "YES" preview opens
 * the sheet. While the sheet is visible it generates the order and emits the SPAY payment data as
 * JSON. Snackbars, session expiry and the SPAY hand-off go through a channel rather than through
 * the state.
 */
package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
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
import my.com.mellevex.aboveconnect.core.domain.models.DistributorPlan
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.FeaturePlan
import my.com.mellevex.aboveconnect.core.domain.models.MerchantPlan
import my.com.mellevex.aboveconnect.core.domain.models.PaymentData
import my.com.mellevex.aboveconnect.core.domain.models.TicketPlan
import my.com.mellevex.aboveconnect.core.domain.models.TokenPlan
import my.com.mellevex.aboveconnect.core.domain.use_case.CheckSPAYExistsUseCase
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.domain.use_case.OrganiserGenerateOrderUseCase
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.domain.use_case.OrganiserPreviewPaymentUseCase
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.domain.use_case.OrganiserRetrievePurchasePlanUseCase
import my.com.mellevex.aboveconnect.feature.payment_spay.domain.models.SPAYPaymentData

/**
 * Collaborators arrive by constructor injection, and the class keeps no state outside _state and
 * _channel, so each flow below reads what an earlier step wrote there.
 */
class OrganiserPurchasePlanViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val organiserRetrievePurchasePlanUseCase: OrganiserRetrievePurchasePlanUseCase,
    private val organiserPreviewPaymentUseCase: OrganiserPreviewPaymentUseCase,
    private val organiserGenerateOrderUseCase: OrganiserGenerateOrderUseCase,
    private val checkSPAYExistsUseCase: CheckSPAYExistsUseCase
) : BaseViewModel() {

    /**
     * Every update replaces the whole immutable state through copy, and each handler reads
     * state.value again right before writing.
     */
    private val _state = mutableStateOf(OrganiserPurchasePlanState())
    /**
     * This is exposed as MutableState, but all writes in this class go through _state. Both names
     * refer to the same object.
     */
    val state: MutableState<OrganiserPurchasePlanState> = _state

    /**
     * A Channel created with no capacity argument is a rendezvous channel, so each send suspends
     * until a collector takes the value. That is why every send runs in a coroutine: inside a
     * launched flow collector, or in viewModelScope.launch.
     */
    private val _channel = Channel<ResultEvent>()
    /**
     * receiveAsFlow hands each event to only one collector. An event is consumed once, so it is
     * not replayed when the screen collects again.
     */
    val channel = _channel.receiveAsFlow()

    /**
     * Single entry point for the UI. Every branch except LoadEvent and Submit's network calls
     * updates state synchronously on the caller's thread.
     */
    fun onEvent(event: OrganiserPurchasePlanEvent) {
        when (event) {
            is OrganiserPurchasePlanEvent.LoadEvent -> {
                // A null json skips parsing and produces a null event, which loadEvent reports as
                // a load failure. Malformed JSON throws from Gson here, before any coroutine
                // starts.
                val eventObj = event.json?.let {
                    Gson().fromJson<Event>(it, object : TypeToken<Event>() {}.type)
                }
                // The launch is needed because loadEvent may suspend on the channel send.
                viewModelScope.launch {
                    loadEvent(eventObj)
                }
            }

            is OrganiserPurchasePlanEvent.OnShowBottomSheet -> {
                // Hiding the sheet also makes the next Submit run a fresh preview instead of
                // generating an order, because Submit branches on this flag.
                _state.value = state.value.copy(isBottomSheetVisible = event.isVisible)
            }

            is OrganiserPurchasePlanEvent.OnCloseSpayDialog -> {
                // Only clears the flag. checkSPAYInstalled sets it again on the next Submit if
                // SPAY is still missing.
                _state.value = state.value.copy(
                    spayNotInstall = false
                )
            }

            is OrganiserPurchasePlanEvent.EnteredTokenPlan -> {
                // An index of -1 clears the selection. Any other index is used directly on
                // tokenPlanList, so it must come from the matching dropdown list, or the lookup
                // throws. Index 0 picks the "-" placeholder, whose price is "0".
                _state.value = state.value.copy(
                    token = event.value,
                    selectedTokenPlan = if (event.index == -1) null else state.value.tokenPlanList[event.index]
                )

                // Must run after the copy above, because calculateAmount reads the selections back
                // from state.value.
                calculateAmount()
            }

            is OrganiserPurchasePlanEvent.EnteredTicketPlan -> {
                // Same selection rule as the token branch: -1 clears it, any other index looks up
                // ticketPlanList.
                _state.value = state.value.copy(
                    ticket = event.value,
                    selectedTicketPlan = if (event.index == -1) null else state.value.ticketPlanList[event.index]
                )

                calculateAmount()
            }

            is OrganiserPurchasePlanEvent.EnteredDistributorPlan -> {
                // Same selection rule, here applied to distributorPlanList.
                _state.value = state.value.copy(
                    distributor = event.value,
                    selectedDistributorPlan = if (event.index == -1) null else state.value.distributorPlanList[event.index]
                )

                calculateAmount()
            }

            is OrganiserPurchasePlanEvent.EnteredMerchantPlan -> {
                // Same selection rule, here applied to merchantPlanList.
                _state.value = state.value.copy(
                    merchant = event.value,
                    selectedMerchantPlan = if (event.index == -1) null else state.value.merchantPlanList[event.index]
                )

                calculateAmount()
            }

            is OrganiserPurchasePlanEvent.EnteredFeaturePlan -> {
                // Same selection rule. The field that receives the entered value is named
                // featurePlan, not feature.
                _state.value = state.value.copy(
                    featurePlan = event.value,
                    selectedFeaturePlan = if (event.index == -1) null else state.value.featurePlanList[event.index]
                )

                calculateAmount()
            }

            is OrganiserPurchasePlanEvent.Submit -> {
                // If SPAY is missing this only raises spayNotInstall, and the submit is dropped
                // with no network call.
                val spayExists = checkSPAYInstalled()

                if (spayExists) {
                    // The sheet is opened only by a successful "YES" preview. A visible sheet
                    // therefore means the organiser has already seen the server's subtotals and is
                    // confirming.
                    if (state.value.isBottomSheetVisible) {
                        submitPayment(event.context)
                    } else {
                        previewPayment()
                    }
                }
            }
        }
    }

    /**
     * This is a suspend function only because of the channel send. retrieveData itself returns at
     * once and collects its flow in viewModelScope.
     */
    private suspend fun loadEvent(event: Event?) {
        if (event != null) {
            // A parsed event always goes to retrieveData. Only a null event, whether the json was
            // missing or Gson returned null, produces the load_data_fail snackbar.
            retrieveData(event)
        } else {
            _channel.send(
                ResultEvent.ShowSnackbar(
                    UiText.StringResource(R.string.load_data_fail)
                )
            )
        }
    }

    private fun retrieveData(event: Event) {
        // A null user ends in SessionExpired with no request. The same check guards preview and
        // submit.
        val user = userUseCase.getUser()

        if (user != null) {
            // The info URL is set before the request and carries the user's id and token as query
            // parameters, so it is available even if the plan request fails.
            _state.value = state.value.copy(
                infoUrl = API_URL + "html_plan_info.php?u=${user.id}&s=${user.token}"
            )

            // onEach handles each emission from the use case, and launchIn collects the flow in
            // viewModelScope. Calling LoadEvent again starts another collector, and each collector
            // writes its result into state independently.
            organiserRetrievePurchasePlanUseCase(user, event.id).onEach { result ->
                when (result) {
                    is DataResult.Loading -> {
                        // isLoading belongs to loading and preview. Order generation uses
                        // isPaymentLoading.
                        _state.value = state.value.copy(
                            isLoading = true
                        )
                    }
                    is DataResult.Success -> {
                        _state.value = state.value.copy(
                            isLoading = false
                        )
                        result.data?.let {
                            // Each list starts with a "-" entry meaning no plan selected
                            val featurePlanPrices: MutableList<FeaturePlan?> =
                                it.featurePlanPrices.toMutableList()
                            // The placeholder goes in at index 0 before the dropdown texts are
                            // mapped, so text and plan share a position. For example, with API
                            // plans A and B, both lists read "-", A, B, and choosing B in the
                            // dropdown passes index 2.
                            featurePlanPrices.add(
                                0,
                                FeaturePlan(
                                    price = "0", dropdownText = "-"
                                )
                            )
                            // Texts are mapped from the same list in the same order as the plans,
                            // which is what lets onEvent use a dropdown position as a plan index.
                            val featurePlanDropdownList =
                                featurePlanPrices.map { it?.dropdownText }.toMutableList()

                            val tokenPlanPrices: MutableList<TokenPlan?> =
                                it.tokenPrices.toMutableList()
                            // Token and ticket lists get the same "-" entry with price "0", so a
                            // user can deselect through the dropdown as well as with index -1.
                            tokenPlanPrices.add(0, TokenPlan(price = "0", dropdownText = "-"))
                            val ticketPlanPrices: MutableList<TicketPlan?> =
                                it.ticketPrices.toMutableList()
                            ticketPlanPrices.add(0, TicketPlan(price = "0", dropdownText = "-"))

                            val tokenPlanDropdownList = tokenPlanPrices.map { it?.dropdownText }.toMutableList()
                            val ticketPlanDropdownList = ticketPlanPrices.map { it?.dropdownText }.toMutableList()

                            val distributorPlanPrices: MutableList<DistributorPlan?> =
                                it.distributorPrices.toMutableList()
                            distributorPlanPrices.add(0, DistributorPlan(price = "0", dropdownText = "-"))
                            val distributorPlanDropdownList =
                                distributorPlanPrices.map { it?.dropdownText }.toMutableList()

                            val merchantPlanPrices: MutableList<MerchantPlan?> =
                                it.merchantPrices.toMutableList()
                            merchantPlanPrices.add(0, MerchantPlan(price = "0", dropdownText = "-"))
                            val merchantPlanDropdownList =
                                merchantPlanPrices.map { it?.dropdownText }.toMutableList()

                            // The event is stored only here, on success. previewPayment and
                            // submitPayment read state.value.event and report SessionExpired while
                            // it is still null. Earlier selections and totals are left as they
                            // were.
                            _state.value = state.value.copy(
                                tokenPlanList = ArrayList(tokenPlanPrices.filterNotNull()),
                                tokenPlanDropdownList = ArrayList(tokenPlanDropdownList.filterNotNull()),
                                ticketPlanList = ArrayList(ticketPlanPrices.filterNotNull()),
                                ticketPlanDropdownList = ArrayList(ticketPlanDropdownList.filterNotNull()),
                                distributorPlanList = ArrayList(distributorPlanPrices.filterNotNull()),
                                distributorPlanDropdownList = ArrayList(distributorPlanDropdownList.filterNotNull()),
                                merchantPlanList = ArrayList(merchantPlanPrices.filterNotNull()),
                                merchantPlanDropdownList = ArrayList(merchantPlanDropdownList.filterNotNull()),
                                featurePlanList = ArrayList(featurePlanPrices.filterNotNull()),
                                featurePlanDropdownList = ArrayList(featurePlanDropdownList.filterNotNull()),
                                event = event
                            )
                        } ?: run {
                            // A success with no data is treated as an unknown error, and the lists
                            // are not touched.
                            _channel.send(
                                ResultEvent.ShowSnackbar(UiText.UnknownError)
                            )
                        }
                    }
                    is DataResult.AuthFailed -> {
                        // Auth failures send SessionExpired, with the server message when one
                        // exists. The screen decides what to do about the session.
                        _state.value = state.value.copy(
                            isLoading = false
                        )
                        _channel.send(
                            ResultEvent.SessionExpired(
                                result.message ?: UiText.UnknownError
                            )
                        )
                    }
                    is DataResult.Failed,
                    is DataResult.Error -> {
                        // Failed and Error are handled the same way: loading stops and a snackbar
                        // shows.
                        _state.value = state.value.copy(
                            isLoading = false
                        )
                        _channel.send(
                            ResultEvent.ShowSnackbar(
                                result.message ?: UiText.UnknownError
                            )
                        )
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            // retrieveData is not a suspend function, so the send needs its own coroutine.
            viewModelScope.launch {
                _channel.send(
                    ResultEvent.SessionExpired(
                        UiText.SessionExpired
                    )
                )
            }
        }
    }

    /**
     * Sums the price strings of the five current selections as BigDecimal, so decimal values do
     * not pick up binary rounding errors. Unselected plans count as zero. A price that is not
     * numeric makes toBigDecimal throw NumberFormatException.
     */
    private fun calculateAmount() {
        val tokenPrice = state.value.selectedTokenPlan?.price?.toBigDecimal() ?: BigDecimal.ZERO
        val ticketPrice = state.value.selectedTicketPlan?.price?.toBigDecimal() ?: BigDecimal.ZERO
        val distributorPrice =
            state.value.selectedDistributorPlan?.price?.toBigDecimal() ?: BigDecimal.ZERO
        val merchantPrice =
            state.value.selectedMerchantPlan?.price?.toBigDecimal() ?: BigDecimal.ZERO
        val featurePrice =
            state.value.selectedFeaturePlan?.price?.toBigDecimal() ?: BigDecimal.ZERO

        // Example: token "10.5", feature "20" and the rest unselected add up to 30.5, and after
        // scaling the result is shown as "MYR 30.50".
        var amount: BigDecimal = BigDecimal.ZERO
        amount = amount.add(tokenPrice)
        amount = amount.add(ticketPrice)
        amount = amount.add(distributorPrice)
        amount = amount.add(merchantPrice)
        amount = amount.add(featurePrice)
        // Scale 2 with HALF_UP rounds a half away from zero. For example, 12.345 becomes 12.35 and
        // 12.344 becomes 12.34.
        amount = amount.setScale(2, RoundingMode.HALF_UP)

        // This total is only a local display value. The bottom sheet shows the server's
        // subTotalAmount from the preview instead.
        _state.value = state.value.copy(
            totalAmount = "MYR $amount"
        )
    }

    /**
     * Sends the current selections to the server for a checkout preview without creating an order.
     * Nothing here changes a selection.
     */
    private fun previewPayment() {
        val user = userUseCase.getUser()
        val event = state.value.event
        // Unselected plans are sent as empty strings here, whereas submitPayment sends "0" for the
        // quantities.
        val tokenQuantity = state.value.selectedTokenPlan?.tokenQuantity ?: ""
        val ticketQuantity = state.value.selectedTicketPlan?.ticketQuantity ?: ""
        val distributorQuantity =
            state.value.selectedDistributorPlan?.distributorQuantity ?: ""
        val merchantQuantity = state.value.selectedMerchantPlan?.merchantQuantity ?: ""
        // A feature plan is identified by its planCode, while the other four plan types are sent
        // as quantities.
        val featurePlanCode = state.value.selectedFeaturePlan?.planCode ?: ""

        // The arguments are positional, so their order has to match the PaymentData constructor.
        val paymentData = PaymentData(
            tokenQuantity,
            ticketQuantity,
            distributorQuantity,
            merchantQuantity,
            featurePlanCode
        )

        // Both a signed-in user and a loaded event are required. Either one missing is reported as
        // SessionExpired.
        if (user != null && event != null) {
            organiserPreviewPaymentUseCase(user, event.id, paymentData)
                .onEach { result ->
                    when (result) {
                        is DataResult.Loading -> {
                            _state.value = state.value.copy(
                                isLoading = true
                            )
                        }
                        is DataResult.Success -> {
                            _state.value = state.value.copy(
                                isLoading = false
                            )
                            result.data?.let {
                                // Every field is read from checkoutConfirmation, which is assumed
                                // to be non-null whenever data is present.
                                val status = it.checkoutConfirmation.status
                                val message = it.checkoutConfirmation.message
                                val subtotalToken = it.checkoutConfirmation.subtotalToken
                                val subtotalTicket = it.checkoutConfirmation.subtotalTicket
                                val subtotalDistributor =
                                    it.checkoutConfirmation.subtotalDistributor
                                val subtotalMerchant =
                                    it.checkoutConfirmation.subtotalMerchant
                                val subtotalFeature =
                                    it.checkoutConfirmation.subtotalFeature
                                val totalAmount = it.checkoutConfirmation.totalAmount

                                // Status is compared as the exact string "YES". Anything else,
                                // including a lower-case "yes", shows the server message as a
                                // snackbar and leaves the sheet closed.
                                if (status == "YES") {
                                    // Opening the sheet together with the server subtotals makes
                                    // the next Submit take the submitPayment path.
                                    _state.value = state.value.copy(
                                        isBottomSheetVisible = true,
                                        previewMessage = message,
                                        subTotalToken = subtotalToken,
                                        subTotalTicket = subtotalTicket,
                                        subTotalDistributor = subtotalDistributor,
                                        subTotalMerchant = subtotalMerchant,
                                        subTotalFeature = subtotalFeature,
                                        subTotalAmount = totalAmount
                                    )
                                } else {
                                    _channel.send(
                                        ResultEvent.ShowSnackbar(
                                            UiText.DynamicText(message)
                                        )
                                    )
                                }
                            } ?: run {
                                // A success with no data gets the generic error snackbar, and the
                                // sheet stays closed.
                                _channel.send(
                                    ResultEvent.ShowSnackbar(UiText.UnknownError)
                                )
                            }
                        }
                        is DataResult.AuthFailed -> {
                            // Auth failure during preview only stops loading and reports expiry.
                            // The sheet state is unchanged.
                            _state.value = state.value.copy(
                                isLoading = false
                            )
                            _channel.send(
                                ResultEvent.SessionExpired(
                                    result.message ?: UiText.UnknownError
                                )
                            )
                        }
                        is DataResult.Failed,
                        is DataResult.Error -> {
                            // Failed and Error both stop loading and show the server message, or
                            // the generic error if there is none.
                            _state.value = state.value.copy(
                                isLoading = false
                            )
                            _channel.send(
                                ResultEvent.ShowSnackbar(
                                    result.message ?: UiText.UnknownError
                                )
                            )
                        }
                    }
                }.launchIn(viewModelScope)
        } else {
            viewModelScope.launch {
                _channel.send(
                    ResultEvent.SessionExpired(
                        UiText.SessionExpired
                    )
                )
            }
        }
    }

    /**
     * The context is used only to resolve the label strings for the SPAY summary, so it must be
     * able to reach the app's string resources.
     */
    private fun submitPayment(context: Context) {
        val user = userUseCase.getUser()
        val event = state.value.event
        // Quantities fall back to "0" when no plan is selected
        val tokenQuantity =
            state.value.selectedTokenPlan?.tokenQuantity.orEmpty().ifEmpty { "0" }
        val ticketQuantity =
            state.value.selectedTicketPlan?.ticketQuantity.orEmpty().ifEmpty { "0" }
        val distributorQuantity =
            state.value.selectedDistributorPlan?.distributorQuantity.orEmpty().ifEmpty { "0" }
        val merchantQuantity =
            state.value.selectedMerchantPlan?.merchantQuantity.orEmpty().ifEmpty { "0" }
        // The feature plan code still falls back to an empty string, not "0".
        val featurePlanCode = state.value.selectedFeaturePlan?.planCode ?: ""

        val paymentData = PaymentData(
            tokenQuantity,
            ticketQuantity,
            distributorQuantity,
            merchantQuantity,
            featurePlanCode
        )

        // Both the user and the stored event are required again, because the sheet may have stayed
        // open across a session change.
        if (user != null && event != null) {
            organiserGenerateOrderUseCase(user, event.id, paymentData)
                .onEach { result ->
                    when (result) {
                        is DataResult.Loading -> {
                            // A separate flag lets the sheet show its own progress while the main
                            // isLoading stays untouched.
                            _state.value = state.value.copy(isPaymentLoading = true)
                        }
                        is DataResult.Success -> {
                            // The sheet closes on any completed result, so a retry has to go
                            // through preview again.
                            _state.value = state.value.copy(
                                isPaymentLoading = false,
                                isBottomSheetVisible = false
                            )
                            result.data?.let {
                                val status = it.orderDocument.status
                                val message = it.orderDocument.message

                                if (status == "YES") {
                                    // linkedMapOf keeps insertion order, so the summary rows keep
                                    // this order: ticket, distributor, feature, total. Labels come
                                    // from resources and values from the preview subtotals, with
                                    // null shown as an empty string.
                                    val additionalData = linkedMapOf(
                                        context.getString(R.string.ticket_subtotal) to (state.value.subTotalTicket
                                            ?: ""),
                                        context.getString(R.string.distributor_subtotal) to (state.value.subTotalDistributor
                                            ?: ""),
                                        context.getString(R.string.feature_subtotal) to (state.value.subTotalFeature
                                            ?: ""),
                                        context.getString(R.string.total_amount) to (state.value.subTotalAmount
                                            ?: "")
                                    )

                                    // Combines the event id, the server's order id, its SPAY order
                                    // data and the summary map into one object for the payment
                                    // screen.
                                    val spayPaymentData = SPAYPaymentData(
                                        event.id,
                                        it.orderDocument.orderId,
                                        it.orderDocument.spayOrderData,
                                        additionalData
                                    )

                                    // Serialized to a JSON string so the screen can pass it on as
                                    // a plain string, for example as a navigation argument.
                                    _channel.send(
                                        ResultEvent.SubmitSPAY(
                                            CommonUtils.toJsonString(spayPaymentData)
                                        )
                                    )
                                } else {
                                    _channel.send(
                                        ResultEvent.ShowSnackbar(
                                            UiText.DynamicText(message)
                                        )
                                    )
                                }
                            } ?: run {
                                // A success with no data shows the generic error, and the sheet
                                // has already been closed above.
                                _channel.send(
                                    ResultEvent.ShowSnackbar(UiText.UnknownError)
                                )
                            }
                        }
                        is DataResult.AuthFailed -> {
                            // Auth failure while generating the order closes the sheet and clears
                            // payment loading before reporting expiry.
                            _state.value = state.value.copy(
                                isPaymentLoading = false,
                                isBottomSheetVisible = false
                            )
                            _channel.send(
                                ResultEvent.SessionExpired(
                                    result.message ?: UiText.UnknownError
                                )
                            )
                        }
                        is DataResult.Failed,
                        is DataResult.Error -> {
                            // Failed and Error both close the sheet, so after this snackbar the
                            // organiser starts again from the preview.
                            _state.value = state.value.copy(
                                isPaymentLoading = false,
                                isBottomSheetVisible = false
                            )
                            _channel.send(
                                ResultEvent.ShowSnackbar(
                                    result.message ?: UiText.UnknownError
                                )
                            )
                        }
                    }
                }.launchIn(viewModelScope)
        } else {
            // The send suspends, so it needs its own coroutine here as well.
            viewModelScope.launch {
                _channel.send(
                    ResultEvent.SessionExpired(
                        UiText.SessionExpired
                    )
                )
            }
        }
    }

    /**
     * Only ever sets spayNotInstall to true. Clearing it is left to OnCloseSpayDialog, so the
     * dialog stays up until it is dismissed.
     */
    private fun checkSPAYInstalled(): Boolean {
        val spayExists = checkSPAYExistsUseCase()

        if (!spayExists) {
            _state.value = state.value.copy(
                spayNotInstall = true
            )
        }

        return spayExists
    }

    /**
     * One-off results for the screen: ShowSnackbar displays a message, SessionExpired asks for the
     * session to be ended, and SubmitSPAY carries the serialized payment data.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText) : ResultEvent()
        data class SessionExpired(val message: UiText) : ResultEvent()
        data class SubmitSPAY(val paymentData: String) : ResultEvent()
    }
}
