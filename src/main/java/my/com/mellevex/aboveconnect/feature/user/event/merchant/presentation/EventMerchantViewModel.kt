/*
 * Runs the form for joining an event as a merchant, holding every field value, its error text and
 * a loading flag in one Compose state object that the screen reads. One-off outcomes such as
 * snackbars, input errors, success and session expiry go out through a channel read as a flow.
 * onEvent is the single entry point: LoadEvent parses the event JSON and prefills contact details
 * from the current user, and each Entered event stores its text and clears that field's error.
 * Submit runs validateFields and, only if it passes, submit, which calls joinAsMerchantUseCase and
 * turns each DataResult into state and channel events. LoadEvent must succeed before Submit, since
 * a null event makes submit report an expired session.
 */
package my.com.mellevex.aboveconnect.feature.user.event.merchant.presentation

import android.text.TextUtils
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
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateEmailInput
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.event.merchant.domain.use_case.JoinAsMerchantUseCase

@HiltViewModel
class EventMerchantViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val validateStandardInput: ValidateStandardInput,
    private val validateEmailInput: ValidateEmailInput,
    private val joinAsMerchantUseCase: JoinAsMerchantUseCase
) : BaseViewModel() {

    /**
     * Each change replaces the whole EventMerchantState through copy, so the screen sees a new
     * value and recomposes.
     */
    private val _state = mutableStateOf(
        EventMerchantState()
    )
    val state: MutableState<EventMerchantState> = _state

    /**
     * A default Channel has no buffer, so send suspends until the collector takes the event.
     * Through receiveAsFlow each event reaches only one collector, and only once, so a snackbar is
     * not replayed when the screen collects again.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    fun onEvent(event: EventMerchantEvent) {
        when (event) {
            is EventMerchantEvent.LoadEvent -> {
                // A null json leaves entry null, and loadEvent then reports the load failure. The
                // JSON is parsed here, before the coroutine starts, so a malformed string makes
                // Gson throw straight out of onEvent.
                val entry = event.json?.run {
                    Gson().fromJson<Event>(
                        this,
                        object : TypeToken<Event>() {}.type
                    )
                }

                // loadEvent has to run in a coroutine because its failure branch suspends on the
                // channel send.
                viewModelScope.launch {
                    loadEvent(entry)
                }
            }

            is EventMerchantEvent.EnteredOrganisationName -> {
                _state.value = _state.value.copy(
                    organisationName = event.value,
                    organisationNameError = UiText.Empty
                )
            }

            is EventMerchantEvent.EnteredOrganisationAddress -> {
                _state.value = _state.value.copy(
                    organisationAddress = event.value,
                    organisationAddressError = UiText.Empty
                )
            }

            is EventMerchantEvent.EnteredContactPerson -> {
                _state.value = _state.value.copy(
                    contactPerson = event.value,
                    contactPersonError = UiText.Empty
                )
            }

            is EventMerchantEvent.EnteredMobileNo -> {
                // Input with any non-digit is dropped, so the field keeps its last value. For
                // example, typing "012a" after "012" leaves "012". An empty string counts as
                // digits only, which lets the user clear the field.
                if (TextUtils.isDigitsOnly(event.value)) {
                    _state.value = _state.value.copy(
                        mobileNo = event.value,
                        mobileNoError = UiText.Empty
                    )
                }
            }

            is EventMerchantEvent.EnteredEmail -> {
                _state.value = _state.value.copy(
                    email = event.value,
                    emailError = UiText.Empty
                )
            }

            is EventMerchantEvent.EnteredPosition -> {
                _state.value = _state.value.copy(
                    position = event.value,
                    positionError = UiText.Empty
                )
            }

            is EventMerchantEvent.EnteredBankName -> {
                _state.value = _state.value.copy(
                    bankName = event.value,
                    bankNameError = UiText.Empty
                )
            }

            is EventMerchantEvent.EnteredBankAccountNo -> {
                _state.value = _state.value.copy(
                    bankAccountNo = event.value,
                    bankAccountNoError = UiText.Empty
                )
            }

            is EventMerchantEvent.EnteredBankAccountHolderName -> {
                _state.value = _state.value.copy(
                    bankAccountHolderName = event.value,
                    bankAccountHolderNameError = UiText.Empty
                )
            }

            is EventMerchantEvent.EnteredProductDetails -> {
                _state.value = _state.value.copy(
                    productDetails = event.value,
                    productDetailsError = UiText.Empty
                )
            }

            is EventMerchantEvent.Submit -> {
                // validateFields writes the error messages into state itself. Nothing is sent when
                // any field fails.
                if (validateFields()) {
                    submit()
                }
            }

        }
    }

    /**
     * getUser may return null. Each prefilled field then falls back to an empty string.
     */
    private suspend fun loadEvent(entry: Event?) {
        val user = userUseCase.getUser()

        if (entry != null) {

            // Only contactPerson, mobileNo and email are prefilled. The organisation, bank and
            // product fields keep whatever they already hold.
            _state.value = _state.value.copy(
                contactPerson = user?.name ?: "",
                mobileNo = user?.mobileNo ?: "",
                email = user?.email ?: "",
                event = entry
            )

        } else {
            // state.event stays null here, so a later Submit that passes validation takes submit's
            // SessionExpired branch.
            _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))

        }
    }

    /**
     * All ten checks run before any result is looked at, so every bad field gets its message in
     * one pass instead of stopping at the first failure.
     */
    private fun validateFields(): Boolean {
        val organisationNameResult = validateStandardInput(
            input = state.value.organisationName,
            errorMessage = UiText.StringResource(R.string.organisation_name_empty)
        )

        val organisationAddressResult = validateStandardInput(
            input = state.value.organisationAddress,
            errorMessage = UiText.StringResource(R.string.organisation_address_empty)
        )

        // Nullable fields are checked as "", so a null value is judged the same way as an empty
        // one.
        val contactPersonResult = validateStandardInput(
            input = state.value.contactPerson ?: "",
            errorMessage = UiText.StringResource(R.string.contact_person_empty)
        )

        val mobileNoResult = validateStandardInput(
            input = state.value.mobileNo ?: "",
            errorMessage = UiText.StringResource(R.string.mobile_no_empty)
        )

        val emailResult = validateEmailInput(
            input = state.value.email ?: "",
            uiText = UiText.StringResource(R.string.email_invalid)
        )

        val positionResult = validateStandardInput(
            input = state.value.position,
            errorMessage = UiText.StringResource(R.string.position_empty)
        )

        val bankNameResult = validateStandardInput(
            input = state.value.bankName,
            errorMessage = UiText.StringResource(R.string.bank_name_empty)
        )

        val bankAccountNoResult = validateStandardInput(
            input = state.value.bankAccountNo,
            errorMessage = UiText.StringResource(R.string.bank_account_no_empty)
        )

        val bankAccountHolderNameResult = validateStandardInput(
            input = state.value.bankAccountHolderName,
            errorMessage = UiText.StringResource(R.string.bank_account_holder_name_empty)
        )

        val productDetailsResult = validateStandardInput(
            input = state.value.productDetails,
            errorMessage = UiText.StringResource(R.string.product_details_empty)
        )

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

        // Error fields are written only on failure. On success they keep the values they had,
        // which the Entered handlers cleared when the user typed.
        if (hasError) {
            _state.value = _state.value.copy(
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

            // The field order matches the form. Filtering out UiText.Empty keeps only the real
            // messages, so if only the email is invalid, the list holds just the email_invalid
            // text.
            val errors = arrayListOf(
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
            ).filter { it != UiText.Empty }

            // If a result is invalid but carries an Empty message, the filtered list can be empty,
            // and then no InputError is sent.
            if (errors.isNotEmpty()) {
                // validateFields is not a suspend function, so the suspending send is moved into
                // its own coroutine. The result is returned before the event is delivered.
                viewModelScope.launch {
                    _channel.send(ResultEvent.InputError(errors))
                }
            }

        }

        return !hasError
    }

    /**
     * The user is read again here rather than reused from loadEvent. The event comes from the
     * state that loadEvent filled in.
     */
    private fun submit() {
        val user = userUseCase.getUser()
        val event = state.value.event

        if (user != null && event != null) {

            // The !! assertions on contactPerson, mobileNo and email assume those fields are
            // non-null by now, because validation checked them with null replaced by an empty
            // string. launchIn collects the returned flow in viewModelScope, so every emission is
            // handled by the block below until the flow ends or the ViewModel is cleared.
            joinAsMerchantUseCase(
                user = user,
                eventId = event.id,
                organisationName = state.value.organisationName,
                organisationAddress = state.value.organisationAddress,
                contactPerson = state.value.contactPerson!!,
                mobileNo = state.value.mobileNo!!,
                email = state.value.email!!,
                position = state.value.position,
                bankName = state.value.bankName,
                bankAccountNo = state.value.bankAccountNo,
                bankAccountHolderName = state.value.bankAccountHolderName,
                productDescription = state.value.productDetails
            ).onEach {
                // Loading sets isLoading to true. Every other branch sets it back to false before
                // sending its message, so the spinner stops on any final result.
                when (it) {
                    is DataResult.Success -> {
                        _state.value = _state.value.copy(isLoading = false)

                        // A Success with no body cannot be read, so it is reported as an unknown
                        // error.
                        if (it.data == null) {
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))

                        } else {
                            val response = it.data

                            // Only the exact status "YES" counts as joined and is sent as
                            // SubmitSuccess with the server's message. Any other status shows the
                            // same message as a snackbar.
                            if (response.joinStatus.status == "YES") {
                                _channel.send(ResultEvent.SubmitSuccess(UiText.DynamicText(response.joinStatus.message)))

                            } else {
                                _channel.send(ResultEvent.ShowSnackbar(UiText.DynamicText(response.joinStatus.message)))
                            }

                        }

                    }

                    is DataResult.Loading -> {
                        _state.value = _state.value.copy(isLoading = true)

                    }

                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(isLoading = false)
                        // An auth failure ends the session flow, and UnknownError stands in when
                        // the result has no message.
                        _channel.send(ResultEvent.SessionExpired(it.message ?: UiText.UnknownError))

                    }

                    else -> {
                        // This branch covers every other DataResult type. It shows the result's
                        // message, or UnknownError when there is none.
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(it.message ?: UiText.UnknownError))

                    }
                }

            }.launchIn(viewModelScope)

        } else {
            // Reached when there is no stored user or no loaded event. Both cases are reported as
            // an expired session.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * These are the one-shot results the screen receives through channel. InputError carries every
     * failing field's message at once, while the other results carry a single message.
     */
    sealed class ResultEvent {
        data class SessionExpired(val message: UiText) : ResultEvent()
        data class ShowSnackbar(val message: UiText) : ResultEvent()
        data class SubmitSuccess(val message: UiText) : ResultEvent()
        data class InputError(val messages: List<UiText>) : ResultEvent()
    }

}
