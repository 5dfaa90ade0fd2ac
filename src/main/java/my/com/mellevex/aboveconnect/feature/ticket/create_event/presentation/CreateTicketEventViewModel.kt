/*
 * Holds the state of the create ticket event flow and changes it in response to the screen's input
 * events. Each Entered event stores its value and clears that field's error. Choosing a plan also
 * recalculates the total. NextStage runs only the current stage's checks, which write the field
 * errors and send one InputError listing the failures. Submit needs the SPay wallet and a stored
 * user; it turns display times back into the server format and sends the event. When both the save
 * status and the order status are "YES", it sends the event and its payment data as JSON. The plan
 * load and the submit each report Loading, success, auth failure or error through state and
 * `channel`.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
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
import my.com.mellevex.aboveconnect.core.domain.models.EventDate
import my.com.mellevex.aboveconnect.core.domain.use_case.CheckSPAYExistsUseCase
import my.com.mellevex.aboveconnect.core.domain.use_case.InputValidationResult
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateDateInput
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateEmailInput
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateListInput
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.payment_spay.domain.models.SPAYPaymentData
import my.com.mellevex.aboveconnect.feature.ticket.create_event.domain.models.CreateTicketEventData
import my.com.mellevex.aboveconnect.feature.ticket.create_event.domain.use_case.CreateTicketEventRetrievePurchasePlanUseCase
import my.com.mellevex.aboveconnect.feature.ticket.create_event.domain.use_case.CreateTicketEventUseCase
import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens.CreateTicketEventStage

/**
 * Drives the create ticket event screens: the plans are loaded on creation, each stage (purchase
 * plan, organisation info, event info) is validated before the next one opens, and the preview
 * submits the event with its order. One-off results go to the screen through `channel`.
 */
@HiltViewModel
class CreateTicketEventViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val validateStandardInput: ValidateStandardInput,
    private val validateEmailInput: ValidateEmailInput,
    private val validateDateInput: ValidateDateInput,
    private val validateListInput: ValidateListInput,
    private val retrievePurchasePlanUseCase: CreateTicketEventRetrievePurchasePlanUseCase,
    private val checkSPAYExistsUseCase: CheckSPAYExistsUseCase,
    private val createEventUseCase: CreateTicketEventUseCase
) : BaseViewModel() {

    /**
     * state is the same MutableState object as _state. Every change puts in a new copied state
     * value instead of changing fields in place.
     */
    private val _state = mutableStateOf(CreateTicketEventState())
    val state: MutableState<CreateTicketEventState> = _state

    /**
     * Rendezvous channel: send suspends until the screen collects, and receiveAsFlow hands each
     * event to one collector, once.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    init {
        // The plans are needed by the first stage, so they load as soon as the model is created.
        retrieveData()
    }

    /**
     * Runs on the caller's thread and updates state at once. Only the channel sends and the flows
     * run in viewModelScope.
     */
    fun onEvent(event: CreateTicketEventInputEvent) {
        when (event) {
            is CreateTicketEventInputEvent.EnteredTicketPlan -> {
                // event.index has to be a valid index of ticketPlanList; this works because the
                // dropdown list is built from that same list in the same order.
                _state.value = _state.value.copy(
                    ticket = event.value,
                    ticketError = UiText.Empty,
                    selectedTicketPlan = _state.value.ticketPlanList[event.index]
                )
                // The total is recalculated after each plan choice, so it always matches the three
                // chosen plans.
                calculateAmount()
            }

            is CreateTicketEventInputEvent.EnteredDistributorPlan -> {
                _state.value = _state.value.copy(
                    distributor = event.value,
                    distributorError = UiText.Empty,
                    selectedDistributorPlan = _state.value.distributorPlanList[event.index]
                )
                calculateAmount()
            }

            is CreateTicketEventInputEvent.EnteredFeaturePlan -> {
                _state.value = _state.value.copy(
                    featurePlan = event.value,
                    featurePlanError = UiText.Empty,
                    selectedFeaturePlan = _state.value.featurePlanList[event.index]
                )
                calculateAmount()
            }

            is CreateTicketEventInputEvent.EnteredOrganisationName -> {
                _state.value = _state.value.copy(
                    organisationName = event.value, organisationNameError = UiText.Empty
                )
            }

            is CreateTicketEventInputEvent.EnteredAddress -> {
                _state.value = _state.value.copy(address = event.value, addressError = UiText.Empty)
            }

            is CreateTicketEventInputEvent.EnteredContactPerson -> {
                _state.value = _state.value.copy(
                    contactPerson = event.value, contactPersonError = UiText.Empty
                )
            }

            is CreateTicketEventInputEvent.EnteredOrganisationEmail -> {
                _state.value = _state.value.copy(
                    organisationEmail = event.value, organisationEmailError = UiText.Empty
                )
            }

            is CreateTicketEventInputEvent.EnteredOrganisationPhoneNo -> {
                _state.value = _state.value.copy(
                    organisationPhoneNo = event.value, organisationPhoneNoError = UiText.Empty
                )
            }

            is CreateTicketEventInputEvent.EnteredEventName -> {
                _state.value = _state.value.copy(eventName = event.value, eventNameError = UiText.Empty)
            }

            is CreateTicketEventInputEvent.EnteredLocation -> {
                _state.value = _state.value.copy(location = event.value, locationError = UiText.Empty)
            }

            is CreateTicketEventInputEvent.EnteredTagline -> {
                _state.value = _state.value.copy(tagline = event.value, taglineError = UiText.Empty)
            }

            is CreateTicketEventInputEvent.EnteredDescription -> {
                _state.value = _state.value.copy(
                    description = event.value, descriptionError = UiText.Empty
                )
            }

            is CreateTicketEventInputEvent.OnShowDateOptions -> {
                // The flag is stored first, so when closing, the second copy below starts from a
                // state where the options are already hidden.
                _state.value = _state.value.copy(showDateOptions = event.value)

                // Closing the date options drops the half-entered date and its errors.
                if (!event.value) {
                    _state.value = _state.value.copy(
                        eventStartDate = "",
                        eventStartDateError = UiText.Empty,
                        eventStartTime = "",
                        eventStartTimeError = UiText.Empty,
                        eventEndDate = "",
                        eventEndDateError = UiText.Empty,
                        eventEndTime = "",
                        eventEndTimeError = UiText.Empty
                    )
                }
            }

            is CreateTicketEventInputEvent.EnteredStartDate -> {
                _state.value = _state.value.copy(
                    eventStartDate = event.value, eventStartDateError = UiText.Empty
                )
            }

            is CreateTicketEventInputEvent.EnteredStartTime -> {
                _state.value = _state.value.copy(
                    eventStartTime = event.value, eventStartTimeError = UiText.Empty
                )
            }

            is CreateTicketEventInputEvent.EnteredEndDate -> {
                _state.value = _state.value.copy(
                    eventEndDate = event.value, eventEndDateError = UiText.Empty
                )
            }

            is CreateTicketEventInputEvent.EnteredEndTime -> {
                _state.value = _state.value.copy(
                    eventEndTime = event.value, eventEndTimeError = UiText.Empty
                )
            }

            is CreateTicketEventInputEvent.AddEventDate -> {
                // When the check fails, validateEventDate has already written the field errors and
                // queued an InputError, and the half-entered date stays as it is.
                if (validateEventDate()) {
                    // The picker gives times as "HH:mm"; they are kept in the display format, for
                    // example "09:05" becomes "09:05 AM".
                    val date = EventDate(
                        startDate = _state.value.eventStartDate,
                        startTime = CommonUtils.formatDateTime(
                            _state.value.eventStartTime, "HH:mm", "hh:mm a"
                        ),
                        endDate = _state.value.eventEndDate,
                        endTime = CommonUtils.formatDateTime(
                            _state.value.eventEndTime, "HH:mm", "hh:mm a"
                        )
                    )
                    // A snapshot list, so the screen sees the change in place.
                    val eventDates = _state.value.eventDates
                    // This adds to the list object the state already holds; the copy below then
                    // puts that same list back with the inputs cleared.
                    eventDates.add(date)

                    _state.value = _state.value.copy(
                        eventDates = eventDates,
                        eventStartDate = "",
                        eventStartTime = "",
                        eventEndDate = "",
                        eventEndTime = "",
                        eventDatesError = UiText.Empty,
                        showDateOptions = false
                    )
                }
            }

            is CreateTicketEventInputEvent.RemoveEventDate -> {
                // Removes the first entry equal to event.date. If no entry matches, the list stays
                // as it is.
                val eventDates = _state.value.eventDates
                eventDates.remove(event.date)
                _state.value = _state.value.copy(eventDates = eventDates)
            }

            is CreateTicketEventInputEvent.NextStage -> {
                // Each stage opens the next one only when its own fields pass.
                when (_state.value.createTicketEventStage) {
                    CreateTicketEventStage.PURCHASE_PLAN -> {
                        // Example: with no ticket plan chosen, the ticket error is set, an
                        // InputError is queued, and the stage stays PURCHASE_PLAN.
                        if (validatePurchasePlan()) moveTo(CreateTicketEventStage.ORGANISATION_INFO)
                    }

                    CreateTicketEventStage.ORGANISATION_INFO -> {
                        if (validateOrganisationInfo()) moveTo(CreateTicketEventStage.EVENT_INFO)
                    }

                    CreateTicketEventStage.EVENT_INFO -> {
                        // Reaching PREVIEW needs at least one event date, because
                        // validateEventInfo checks the eventDates list as well.
                        if (validateEventInfo()) moveTo(CreateTicketEventStage.PREVIEW)
                    }

                    // The preview submits instead.
                    CreateTicketEventStage.PREVIEW -> {}
                }
            }

            is CreateTicketEventInputEvent.BackStage -> {
                val stage = _state.value.createTicketEventStage
                // Back from the first stage leaves the screen; otherwise it opens the stage before.
                if (stage == CreateTicketEventStage.PURCHASE_PLAN) {
                    viewModelScope.launch {
                        _channel.send(ResultEvent.PopBackStack)
                    }
                } else {
                    // Relies on the enum being declared in stage order. From EVENT_INFO this opens
                    // ORGANISATION_INFO (ordinal 2 becomes 1), and PURCHASE_PLAN is handled above,
                    // so the index never goes below zero.
                    moveTo(CreateTicketEventStage.entries[stage.ordinal - 1])
                }
            }

            is CreateTicketEventInputEvent.Submit -> {
                // Without the SPay wallet nothing is sent; the install dialog is shown instead.
                if (checkSPAYInstalled()) {
                    // event.context is passed through so the subtotal labels can be read from
                    // string resources when the result arrives.
                    submit(event.context)
                }
            }

            is CreateTicketEventInputEvent.OnCloseSPAYDialog -> {
                // Hides the SPay dialog that checkSPAYInstalled opened.
                _state.value = _state.value.copy(spayNotInstall = false)
            }
        }
    }

    private fun moveTo(stage: CreateTicketEventStage) {
        _state.value = _state.value.copy(createTicketEventStage = stage)
    }

    /**
     * Without a stored user no request is made and the session is reported as expired.
     */
    private fun retrieveData() {
        // Uses the stored user; no network request is made without one.
        val user = userUseCase.getUser()

        if (user != null) {
            // The plan info page link carries the user's id and token as query parameters.
            _state.value = _state.value.copy(
                infoUrl = API_URL + "html_plan_info.php?u=${user.id}&s=${user.token}"
            )

            // The flow is collected in viewModelScope, so it stops when the view model is cleared;
            // each emission changes isLoading.
            retrievePurchasePlanUseCase(user).onEach { result ->
                when (result) {
                    is DataResult.Loading -> {
                        _state.value = _state.value.copy(isLoading = true)
                    }

                    is DataResult.Success -> {
                        _state.value = _state.value.copy(isLoading = false)

                        // The dropdown text lists and the plan lists are written in the same copy,
                        // so an index can never point into a stale plan list.
                        result.data?.let {
                            // Each dropdown list maps its plan list, so a dropdown index picks the
                            // plan at the same index.
                            _state.value = _state.value.copy(
                                ticketPlanList = it.ticketPrices,
                                ticketPlanDropdownList = ArrayList(it.ticketPrices.map { plan -> plan.dropdownText }),
                                distributorPlanList = it.distributorPrices,
                                distributorPlanDropdownList = ArrayList(it.distributorPrices.map { plan -> plan.dropdownText }),
                                featurePlanList = it.featurePlanPrices,
                                featurePlanDropdownList = ArrayList(it.featurePlanPrices.map { plan -> plan.dropdownText })
                            )
                        } ?: run {
                            // Success without data is reported as an unknown error, and the plan
                            // lists stay empty.
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }

                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(isLoading = false)
                        // Falls back to the generic message when the result has none.
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }

                    is DataResult.Failed,
                    is DataResult.Error -> {
                        _state.value = _state.value.copy(isLoading = false)
                        // Failed and Error are handled the same way: loading stops and the message
                        // goes to a snackbar.
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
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
     * Sums the selected plans' prices, rounded to two places, for example "MYR 150.00".
     */
    private fun calculateAmount() {
        // A missing plan counts as zero. A price text that is not a number makes toBigDecimal
        // throw.
        val ticketPrice = _state.value.selectedTicketPlan?.price?.toBigDecimal() ?: BigDecimal.ZERO
        val distributorPrice =
            _state.value.selectedDistributorPlan?.price?.toBigDecimal() ?: BigDecimal.ZERO
        val featurePrice = _state.value.selectedFeaturePlan?.price?.toBigDecimal() ?: BigDecimal.ZERO

        // Example: ticket 100, distributor 49.995 and no feature plan give 149.995, which HALF_UP
        // rounds to 150.00.
        val amount = ticketPrice
            .add(distributorPrice)
            .add(featurePrice)
            .setScale(2, RoundingMode.HALF_UP)

        // With scale 2, BigDecimal's text always has two decimals, for example "MYR 0.00" when no
        // plan is chosen.
        _state.value = _state.value.copy(totalAmount = "MYR $amount")
    }

    /**
     * All three checks run and write their errors together, so every empty dropdown is marked at
     * once instead of only the first.
     */
    private fun validatePurchasePlan(): Boolean {
        val validateTicket = validateStandardInput(
            _state.value.ticket, UiText.StringResource(R.string.ticket_plan_empty)
        )
        val validateDistributor = validateStandardInput(
            _state.value.distributor, UiText.StringResource(R.string.distributor_plan_empty)
        )
        val validateFeaturePlan = validateStandardInput(
            _state.value.featurePlan, UiText.StringResource(R.string.feature_plan_empty)
        )

        _state.value = _state.value.copy(
            ticketError = validateTicket.errorMessage,
            distributorError = validateDistributor.errorMessage,
            featurePlanError = validateFeaturePlan.errorMessage
        )

        // True only when all three passed; otherwise one InputError lists every failure in ticket,
        // distributor, feature order.
        return sendInputError(validateTicket, validateDistributor, validateFeaturePlan)
    }

    private fun validateOrganisationInfo(): Boolean {
        val validateName = validateStandardInput(
            _state.value.organisationName, UiText.StringResource(R.string.organisation_name_empty)
        )
        val validateAddress = validateStandardInput(
            _state.value.address, UiText.StringResource(R.string.organisation_address_empty)
        )
        val validateContactPerson = validateStandardInput(
            _state.value.contactPerson, UiText.StringResource(R.string.contact_person_empty)
        )
        // The email has its own validator, which can reject a badly formed address as well as an
        // empty one.
        val validateEmail = validateEmailInput(
            _state.value.organisationEmail, UiText.StringResource(R.string.organisation_email_empty)
        )
        val validatePhoneNo = validateStandardInput(
            _state.value.organisationPhoneNo,
            UiText.StringResource(R.string.organisation_phone_no_empty)
        )

        _state.value = _state.value.copy(
            organisationNameError = validateName.errorMessage,
            addressError = validateAddress.errorMessage,
            contactPersonError = validateContactPerson.errorMessage,
            organisationEmailError = validateEmail.errorMessage,
            organisationPhoneNoError = validatePhoneNo.errorMessage
        )

        // The order of these arguments sets the order of the messages in the InputError.
        return sendInputError(
            validateName, validateAddress, validateContactPerson, validateEmail, validatePhoneNo
        )
    }

    private fun validateEventInfo(): Boolean {
        val validateName = validateStandardInput(
            _state.value.eventName, UiText.StringResource(R.string.event_name_empty)
        )
        val validateLocation = validateStandardInput(
            _state.value.location, UiText.StringResource(R.string.location_empty)
        )
        val validateTagline = validateStandardInput(
            _state.value.tagline, UiText.StringResource(R.string.tagline_empty)
        )
        val validateDescription = validateStandardInput(
            _state.value.description, UiText.StringResource(R.string.description_of_the_event_empty)
        )
        // Checks the list of added dates instead of the date input fields; an empty list gives the
        // event date error.
        val validateDates = validateListInput(
            _state.value.eventDates, UiText.StringResource(R.string.event_date_empty)
        )

        _state.value = _state.value.copy(
            eventNameError = validateName.errorMessage,
            locationError = validateLocation.errorMessage,
            taglineError = validateTagline.errorMessage,
            descriptionError = validateDescription.errorMessage,
            eventDatesError = validateDates.errorMessage
        )

        return sendInputError(
            validateName, validateLocation, validateTagline, validateDescription, validateDates
        )
    }

    /**
     * Checks the date being added: all four fields filled and the end not before the start.
     */
    private fun validateEventDate(): Boolean {
        val validateStartDate = validateStandardInput(
            _state.value.eventStartDate, UiText.StringResource(R.string.start_date_empty)
        )
        val validateStartTime = validateStandardInput(
            _state.value.eventStartTime, UiText.StringResource(R.string.start_time_empty)
        )
        val validateEndDate = validateStandardInput(
            _state.value.eventEndDate, UiText.StringResource(R.string.end_date_empty)
        )
        val validateEndTime = validateStandardInput(
            _state.value.eventEndTime, UiText.StringResource(R.string.end_time_empty)
        )
        // Checks the start against the end of the four values; its error only shows under the end
        // time.
        val validateDates = validateDateInput(
            _state.value.eventStartDate,
            _state.value.eventStartTime,
            _state.value.eventEndDate,
            _state.value.eventEndTime
        )

        _state.value = _state.value.copy(
            eventStartDateError = validateStartDate.errorMessage,
            eventStartTimeError = validateStartTime.errorMessage,
            eventEndDateError = validateEndDate.errorMessage,
            // A range error is shown in place of the end time error
            eventEndTimeError = validateDates.errorMessage
                .takeIf { it != UiText.Empty }
                ?: validateEndTime.errorMessage
        )

        // validateDates is passed too, so a range error blocks the add even when all four fields
        // are filled.
        return sendInputError(
            validateStartDate, validateStartTime, validateEndDate, validateEndTime, validateDates
        )
    }

    /**
     * Sends the messages of the failed checks as one InputError. Returns true when all passed.
     */
    private fun sendInputError(vararg results: InputValidationResult): Boolean {
        // Keeps the messages of the failed results only, in argument order.
        val errors = results.filter { !it.valid }.map { it.errorMessage }

        if (errors.isNotEmpty()) {
            // The send is launched so the caller gets its Boolean at once. Delivery to the screen
            // happens later and waits until the screen collects.
            viewModelScope.launch {
                _channel.send(ResultEvent.InputError(errors))
            }
        }

        return errors.isEmpty()
    }

    private fun checkSPAYInstalled(): Boolean {
        val isSPAYExists = checkSPAYExistsUseCase()

        if (!isSPAYExists) {
            // spayNotInstall stays true until OnCloseSPAYDialog clears it.
            _state.value = _state.value.copy(spayNotInstall = true)
        }

        return isSPAYExists
    }

    /**
     * Creates the event with its order. On success the screen opens the organiser's menu of the
     * new event and the SPay payment of the order.
     */
    private fun submit(context: Context) {
        // The user is read again here, so a session lost after the plans loaded is still reported
        // as expired.
        val user = userUseCase.getUser()

        if (user != null) {
            // The state is captured once. The data sent and the event name used on success both
            // come from this copy, even if fields change while the request runs.
            val state = _state.value
            // Display times go back to the server format, for example "02:30 PM" becomes
            // "14:30:00".
            val eventDates = ArrayList(state.eventDates.map {
                EventDate(
                    startDate = it.startDate,
                    startTime = CommonUtils.formatDateTime(it.startTime, "hh:mm a", "HH:mm:ss"),
                    endDate = it.endDate,
                    endTime = CommonUtils.formatDateTime(it.endTime, "hh:mm a", "HH:mm:ss")
                )
            })

            // A plan that was never chosen becomes an empty string; the purchase plan stage
            // normally makes sure all three were chosen.
            val eventData = CreateTicketEventData(
                ticketQuantity = state.selectedTicketPlan?.ticketQuantity ?: "",
                distributorQuantity = state.selectedDistributorPlan?.distributorQuantity ?: "",
                featurePlan = state.selectedFeaturePlan?.planCode ?: "",
                organisationName = state.organisationName,
                organisationAddress = state.address,
                contactPerson = state.contactPerson,
                email = state.organisationEmail,
                mobileNo = state.organisationPhoneNo,
                eventName = state.eventName,
                tagline = state.tagline,
                location = state.location,
                description = state.description,
                eventDates = eventDates
            )

            // Collected in viewModelScope like the plan load; Loading sets isLoading until a later
            // result clears it.
            createEventUseCase(user, eventData).onEach { result ->
                when (result) {
                    is DataResult.Loading -> {
                        _state.value = _state.value.copy(isLoading = true)
                    }

                    is DataResult.Success -> {
                        _state.value = _state.value.copy(isLoading = false)

                        result.data?.let {
                            // Only "YES" counts; otherwise the server's message is shown.
                            if (it.saveStatus.status != "YES") {
                                _channel.send(ResultEvent.ShowSnackbar(UiText.DynamicText(it.saveStatus.message)))
                            } else if (it.orderStatus.status != "YES") {
                                _channel.send(ResultEvent.ShowSnackbar(UiText.DynamicText(it.orderStatus.message)))
                            } else {
                                val eventId = it.saveStatus.eventId
                                // Only the id, type and name are filled in; this is what the
                                // organiser menu receives as JSON.
                                val event = Event(
                                    id = eventId,
                                    eventType = "TICKET",
                                    name = state.eventName
                                )
                                // linkedMapOf keeps this order on the payment screen.
                                val keyValuePair = linkedMapOf(
                                    context.getString(R.string.ticket_subtotal) to it.checkoutStatus.subTotalTicket,
                                    context.getString(R.string.distributor_subtotal) to it.checkoutStatus.subTotalDistributor,
                                    context.getString(R.string.feature_subtotal) to it.checkoutStatus.subTotalFeature,
                                    context.getString(R.string.total_amount) to it.checkoutStatus.totalAmount
                                )
                                // Arguments are positional: event id, order id, the SPay order
                                // data, then the labelled amounts.
                                val paymentData = SPAYPaymentData(
                                    eventId,
                                    it.orderStatus.orderId,
                                    it.orderStatus.spayOrderData,
                                    keyValuePair
                                )

                                // Both values are turned into JSON strings by
                                // CommonUtils.toJsonString before they go to the screen.
                                _channel.send(
                                    ResultEvent.SubmitSuccess(
                                        event = CommonUtils.toJsonString(event),
                                        paymentData = CommonUtils.toJsonString(paymentData)
                                    )
                                )
                            }
                        } ?: run {
                            // Success without data is shown as an unknown error, and no navigation
                            // follows.
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }

                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(isLoading = false)
                        // Falls back to the generic message when the result has none; the screen
                        // decides how to end the session.
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }

                    is DataResult.Failed,
                    is DataResult.Error -> {
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            viewModelScope.launch {
                // Without a stored user nothing is sent, and the screen gets the session expired
                // message.
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * One-off results for the screen, each consumed once from `channel`.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText) : ResultEvent()
        /**
         * Holds the message of every failed check in one event, in the order they were checked.
         */
        data class InputError(val messages: List<UiText>) : ResultEvent()
        /**
         * Sent when back is pressed on the first stage.
         */
        data object PopBackStack : ResultEvent()
        data class SessionExpired(val message: UiText) : ResultEvent()
        /**
         * Both fields are JSON strings: the created event and its SPay payment data.
         */
        data class SubmitSuccess(val event: String, val paymentData: String) : ResultEvent()
    }
}
