/*
 * Backs a merchant settings form: it decodes an event passed in as JSON, loads the signed-in
 * user's merchant info for that event into Compose state, lets the user edit ten fields, validates
 * them and submits them back. Each edit replaces the whole state with a copy and clears that
 * field's error. The load and update use cases return flows of DataResult; the Loading, Success,
 * Failed, Error and AuthFailed values toggle isLoading and push one-shot ResultEvents through a
 * channel. Submitting needs a prior successful load, because it reads the event that retrieveData
 * stores in state; without that event it reports an expired session.
 */
package my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.presentation

import android.text.TextUtils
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
import my.com.mellevex.aboveconnect.core.domain.models.Merchant
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateEmailInput
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.domain.use_case.RetrieveMerchantInfoFormUseCase
import my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.domain.use_case.UpdateMerchantInfoUseCase

class MerchantSettingViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val validateStandardInput: ValidateStandardInput,
    private val validateEmailInput: ValidateEmailInput,
    private val retrieveMerchantInfoFormUseCase: RetrieveMerchantInfoFormUseCase,
    private val updateMerchantInfoUseCase: UpdateMerchantInfoUseCase,
): BaseViewModel() {

    /**
     * Holds the form values, their error texts, the loading flag and the loaded event. Every
     * change assigns a new copy rather than mutating in place, so Compose sees each update.
     */
    val state: MutableState<MerchantSettingState> = mutableStateOf(MerchantSettingState())

    /**
     * Created with default capacity, so it is a rendezvous channel: each send suspends until the
     * UI collects it. Through receiveAsFlow each event goes to one collector only, once, which
     * suits snackbars and navigation.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    /**
     * Single entry point for UI actions. Text edits update state synchronously, while loading and
     * submitting start coroutines or flows in viewModelScope.
     */
    fun onEvent(event: MerchantSettingEvent) {
        when(event) {
            is MerchantSettingEvent.LoadEvent -> {
                // A null json gives a null eventObj, which loadEvent turns into a load failure
                // snackbar instead of a fetch.
                val eventObj = event.json?.let { json ->
                    Gson().fromJson<Event>(json, object : TypeToken<Event>() {}.type)
                }
                // A coroutine is needed because loadEvent may suspend on the channel send.
                viewModelScope.launch {
                    loadEvent(eventObj)
                }
            }
            is MerchantSettingEvent.EnteredOrganisationName -> {
                // The error is cleared on every edit, so a message from the last failed submit
                // disappears as soon as the user changes that field.
                state.value = state.value.copy(
                    organisationName = event.value,
                    organisationNameError = UiText.Empty
                )
            }
            is MerchantSettingEvent.EnteredOrganisationAddress -> {
                state.value = state.value.copy(
                    organisationAddress = event.value,
                    organisationAddressError = UiText.Empty
                )
            }
            is MerchantSettingEvent.EnteredContactPerson -> {
                state.value = state.value.copy(
                    contactPerson = event.value,
                    contactPersonError = UiText.Empty
                )
            }
            is MerchantSettingEvent.EnteredMobileNo -> {
                // Input that contains any non-digit is dropped and the field keeps its previous
                // value. For example, typing "012a" leaves "012". An empty string counts as digits
                // only, so the field can still be cleared.
                if(TextUtils.isDigitsOnly(event.value)) {
                    state.value = state.value.copy(
                        mobileNo = event.value,
                        mobileNoError = UiText.Empty
                    )
                }
            }
            is MerchantSettingEvent.EnteredEmail -> {
                state.value = state.value.copy(
                    email = event.value,
                    emailError = UiText.Empty
                )
            }
            is MerchantSettingEvent.EnteredPosition -> {
                state.value = state.value.copy(
                    position = event.value,
                    positionError = UiText.Empty
                )
            }
            is MerchantSettingEvent.EnteredBankName -> {
                state.value = state.value.copy(
                    bankName = event.value,
                    bankNameError = UiText.Empty
                )
            }
            is MerchantSettingEvent.EnteredBankAccountNo -> {
                state.value = state.value.copy(
                    bankAccountNo = event.value,
                    bankAccountNoError = UiText.Empty
                )
            }
            is MerchantSettingEvent.EnteredBankAccountHolderName -> {
                state.value = state.value.copy(
                    bankAccountHolderName = event.value,
                    bankAccountHolderNameError = UiText.Empty
                )
            }
            is MerchantSettingEvent.EnteredProductDetails -> {
                state.value = state.value.copy(
                    productDetails = event.value,
                    productDetailsError = UiText.Empty
                )
            }
            is MerchantSettingEvent.Submit -> {
                // Nothing is sent to the server unless all ten fields pass validation.
                if(validateFields()) {
                    submit()
                }
            }
        }
    }

    /**
     * A null event means the JSON was absent, so the user is told loading failed and no request is
     * made.
     */
    private suspend fun loadEvent(event: Event?) {
        if (event != null) {
            retrieveData(event)
        } else {
            _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
        }
    }

    /**
     * Runs every validator, even after one fails, so all field errors can be shown in a single
     * pass. Each field must be non-null here, because the !! operators throw otherwise.
     */
    private fun validateFields(): Boolean {
        val organisationNameResult = validateStandardInput.invoke(
            input = state.value.organisationName!!,
            errorMessage = UiText.StringResource(R.string.organisation_name_empty)
        )

        val organisationAddressResult = validateStandardInput.invoke(
            input = state.value.organisationAddress!!,
            errorMessage = UiText.StringResource(R.string.organisation_address_empty)
        )

        val contactPersonResult = validateStandardInput.invoke(
            input = state.value.contactPerson!!,
            errorMessage = UiText.StringResource(R.string.contact_person_empty)
        )

        val mobileNoResult = validateStandardInput.invoke(
            input = state.value.mobileNo!!,
            errorMessage = UiText.StringResource(R.string.mobile_no_empty)
        )

        // Email is the one field checked by the email validator rather than the plain non-empty
        // check, and it takes its message through the uiText parameter.
        val emailResult = validateEmailInput.invoke(
            input = state.value.email!!,
            uiText = UiText.StringResource(R.string.email_invalid)
        )

        val positionResult = validateStandardInput.invoke(
            input = state.value.position!!,
            errorMessage = UiText.StringResource(R.string.position_empty)
        )

        val bankNameResult = validateStandardInput.invoke(
            input = state.value.bankName!!,
            errorMessage = UiText.StringResource(R.string.bank_name_empty)
        )

        val bankAccountNoResult = validateStandardInput.invoke(
            input = state.value.bankAccountNo!!,
            errorMessage = UiText.StringResource(R.string.bank_account_no_empty)
        )

        val bankAccountHolderNameResult = validateStandardInput.invoke(
            input = state.value.bankAccountHolderName!!,
            errorMessage = UiText.StringResource(R.string.bank_account_holder_name_empty)
        )

        val productDetailsResult = validateStandardInput.invoke(
            input = state.value.productDetails!!,
            errorMessage = UiText.StringResource(R.string.product_details_empty)
        )

        // True if at least one of the ten results is invalid.
        val hasError = listOf(
            organisationNameResult,
            organisationAddressResult,
            contactPersonResult,
            mobileNoResult,
            emailResult,
            positionResult,
            bankNameResult,
            bankAccountNoResult,
            bankAccountHolderNameResult,
            productDetailsResult
        ).any{ !it.valid }

        if(hasError) {
            // Writes the message from all ten results, including the ones that passed, so each
            // field shows only what the latest validation returned.
            state.value = state.value.copy(
                organisationNameError = organisationNameResult.errorMessage,
                organisationAddressError = organisationAddressResult.errorMessage,
                contactPersonError = contactPersonResult.errorMessage,
                mobileNoError = mobileNoResult.errorMessage,
                emailError = emailResult.errorMessage,
                positionError = positionResult.errorMessage,
                bankNameError = bankNameResult.errorMessage,
                bankAccountNoError = bankAccountNoResult.errorMessage,
                bankAccountHolderNameError = bankAccountHolderNameResult.errorMessage,
                productDetailsError = productDetailsResult.errorMessage
            )
            // Gathers the non-empty messages in field order for the UI. For example, if only email
            // and bank name fail, the list is [email_invalid, bank_name_empty].
            val inputErrorList = listOf(
                organisationNameResult.errorMessage,
                organisationAddressResult.errorMessage,
                contactPersonResult.errorMessage,
                mobileNoResult.errorMessage,
                emailResult.errorMessage,
                positionResult.errorMessage,
                bankNameResult.errorMessage,
                bankAccountNoResult.errorMessage,
                bankAccountHolderNameResult.errorMessage,
                productDetailsResult.errorMessage
            ).filterNot { it == UiText.Empty }
            if (inputErrorList.isNotEmpty()) {
                // validateFields is not a suspend function, so the channel send is launched in its
                // own coroutine and the Boolean is returned straight away.
                viewModelScope.launch {
                    _channel.send(ResultEvent.InputError(inputErrorList))
                }
            }
        }
        // True only when every field passed, which is what lets onEvent go on to submit.
        return !hasError
    }

    /**
     * Collects the load flow in viewModelScope, so it stops when the view model is cleared. With
     * no stored user, the user is sent a session expired event instead.
     */
    private fun retrieveData(event: Event) {

        userUseCase.getUser()?.let { user ->
            retrieveMerchantInfoFormUseCase.invoke(
                user = user,
                eventId = event.id
            ).onEach { result ->
                when(result) {
                    is DataResult.Loading -> {
                        // Shows progress until a terminal result arrives. Every terminal branch
                        // below resets isLoading to false.
                        state.value = state.value.copy(
                            isLoading = true
                        )
                    }
                    is DataResult.Success -> {
                        state.value = state.value.copy(
                            isLoading = false
                        )
                        // A Success with null data still ends the loading state, then reports an
                        // unknown error and leaves the form values as they were.
                        result.data?.let { data ->
                            val merchantInfo = data.merchantInfo
                            // Fills the form from the server copy, mapping productDescription to
                            // productDetails. It also stores the event, whose id submit later
                            // sends back.
                            state.value = state.value.copy(
                                organisationName = merchantInfo.organisationName,
                                organisationAddress = merchantInfo.organisationAddress,
                                contactPerson = merchantInfo.contactPerson,
                                mobileNo = merchantInfo.mobileNo,
                                email = merchantInfo.email,
                                position = merchantInfo.position,
                                bankName = merchantInfo.bankName,
                                bankAccountNo = merchantInfo.bankAccountNo,
                                bankAccountHolderName = merchantInfo.bankAccountHolderName,
                                productDetails = merchantInfo.productDescription,
                                event = event
                            )
                        } ?:run {
                            // The onEach lambda is a suspend block, so it can send on the channel
                            // directly without launching a coroutine.
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }
                    is DataResult.Failed,
                    is DataResult.Error -> {
                        // Failed and Error are handled the same way: they show the result's
                        // message, or a generic unknown error if it has none.
                        state.value = state.value.copy(
                            isLoading = false
                        )
                        _channel.send(ResultEvent.ShowSnackbar(result.message?: UiText.UnknownError))
                    }
                    is DataResult.AuthFailed -> {
                        state.value = state.value.copy(
                            isLoading = false
                        )
                        // AuthFailed is routed to SessionExpired rather than a snackbar, so the UI
                        // can treat it as a lost session.
                        _channel.send(ResultEvent.SessionExpired(result.message?: UiText.UnknownError))
                    }
                }
            }.launchIn(viewModelScope)
        } ?: run {
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * Sends the edited fields, already validated as non-empty, for the event loaded earlier. Both
     * a missing user and a missing event produce a SessionExpired event.
     */
    private fun submit() {

        userUseCase.getUser()?.let { user ->
            val event = state.value.event

            // The event is set only by a successful retrieveData, so it is null if loading never
            // completed.
            if(event != null) {
                // The Merchant is built from the current state values. productDetails maps back to
                // productDescription, the reverse of the mapping used on load.
                updateMerchantInfoUseCase.invoke(
                    user = user,
                    eventId = state.value.event!!.id,
                    merchant = Merchant(
                        organisationName = state.value.organisationName!!,
                        organisationAddress = state.value.organisationAddress!!,
                        contactPerson = state.value.contactPerson!!,
                        mobileNo = state.value.mobileNo!!,
                        email = state.value.email!!,
                        position = state.value.position!!,
                        bankName = state.value.bankName!!,
                        bankAccountNo = state.value.bankAccountNo!!,
                        bankAccountHolderName = state.value.bankAccountHolderName!!,
                        productDescription = state.value.productDetails!!,
                    )
                )
                    .onEach { result ->
                        when(result) {
                            is DataResult.Loading -> {
                                state.value = state.value.copy(
                                    isLoading = true
                                )
                            }
                            is DataResult.Success -> {
                                state.value = state.value.copy(
                                    isLoading = false
                                )
                                // Only a status of exactly "YES" counts as saved and triggers
                                // SubmitSuccess. Any other status shows the server's message in a
                                // snackbar instead.
                                result.data?.saveStatus?.let { saveStatus ->
                                    if(saveStatus.status == "YES") {
                                        _channel.send(ResultEvent.SubmitSuccess(message = UiText.DynamicText(saveStatus.message)))
                                    } else {
                                        _channel.send(ResultEvent.ShowSnackbar(message = UiText.DynamicText(saveStatus.message)))
                                    }
                                } ?:run {
                                    // Reached when the response has no data or no saveStatus, so
                                    // the outcome of the save cannot be known.
                                    _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                                }
                            }
                            is DataResult.Failed,
                            is DataResult.Error -> {
                                state.value = state.value.copy(
                                    isLoading = false
                                )
                                _channel.send(ResultEvent.ShowSnackbar(result.message?: UiText.UnknownError))
                            }
                            is DataResult.AuthFailed -> {
                                state.value = state.value.copy(
                                    isLoading = false
                                )
                                // An auth failure during save ends the session in the same way as
                                // an auth failure during load.
                                _channel.send(ResultEvent.SessionExpired(result.message?: UiText.UnknownError))
                            }
                        }
                    }.launchIn(viewModelScope)
            } else {
                viewModelScope.launch {
                    _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
                }
            }
        } ?: run {
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }

    }

    /**
     * One-shot outcomes sent to the UI through the channel, kept apart from the persistent state.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText): ResultEvent()
        data class SessionExpired(val message: UiText): ResultEvent()
        data class SubmitSuccess(val message: UiText): ResultEvent()
        /**
         * Carries every failing field's message at once, in the same order as the fields are
         * validated.
         */
        data class InputError(val messages: List<UiText>): ResultEvent()
    }
}
