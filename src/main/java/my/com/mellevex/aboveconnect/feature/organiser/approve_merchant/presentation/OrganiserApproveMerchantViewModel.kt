/*
 * Drives the organiser screen for approving or rejecting one merchant's application to an event. A
 * LoadData event decodes the event and merchant from JSON, then fetches the merchant's details for
 * the signed-in user and copies them into a Compose state object. Approve and reject read the
 * event and merchant back from that state, so they only reach the server after a load has
 * succeeded. Every server call is a flow of DataResult values whose Loading and end states toggle
 * isLoading. One-off outcomes such as snackbars, session expiry and submit success go through a
 * channel rather than through state.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.presentation

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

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
import my.com.mellevex.aboveconnect.core.domain.models.Merchant
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.domain.use_case.OrganiserApproveMerchantUseCase
import my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.domain.use_case.OrganiserRetrieveMerchantUseCase

@HiltViewModel
class OrganiserApproveMerchantViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val organiserRetrieveMerchantUseCase: OrganiserRetrieveMerchantUseCase,
    private val organiserApproveMerchantUseCase: OrganiserApproveMerchantUseCase
) : BaseViewModel() {

    /**
     * Each update replaces the whole state through copy, so Compose sees one consistent value per
     * change.
     */
    private val _state = mutableStateOf(OrganiserApproveMerchantState())
    val state = _state

    /**
     * A default Channel is rendezvous, so send suspends until a collector takes the event.
     * receiveAsFlow hands each event to one collector only once.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    fun onEvent(event: OrganiserApproveMerchantEvent) {
        when (event) {
            is OrganiserApproveMerchantEvent.LoadData -> {
                // Parsing runs synchronously on the caller before any coroutine starts. A null
                // JSON string yields null here, and loadData reports that as a load failure.
                val evnt: Event? = event.eventJson?.let { Gson().fromJson<Event>(it, EventTypeToken().type) }
                val merchant: Merchant? = event.merchantJson?.let { Gson().fromJson<Merchant>(it, MerchantTypeToken().type) }

                viewModelScope.launch {
                    loadData(evnt, merchant)
                }
            }
            is OrganiserApproveMerchantEvent.ApproveMerchant -> {
                submit(action = "APPROVE")
            }
            is OrganiserApproveMerchantEvent.RejectMerchant -> {
                submit(action = "REJECT")
            }
        }
    }

    /**
     * Both models are required. If either is missing, the screen only gets the load_data_fail
     * snackbar and the state is left as it was.
     */
    private suspend fun loadData(event: Event?, merchant: Merchant?) {
        if (event == null || merchant == null) {
            _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
            return
        }

        retrieveData(event, merchant)
    }

    /**
     * This is not a suspend function: it starts its own flow collection in viewModelScope, so each
     * LoadData starts a separate collection. When no user is stored, it emits SessionExpired
     * instead of calling the server.
     */
    private fun retrieveData(event: Event, merchant: Merchant) {
        userUseCase.getUser.invoke()?.let { user ->
            organiserRetrieveMerchantUseCase.invoke(user, event.id, merchant.userId).onEach {
                when (it) {
                    is DataResult.Success -> {
                        // isLoading is cleared before the data check, so the null-data branch also
                        // stops the loading indicator.
                        _state.value = _state.value.copy(isLoading = false)

                        // isApproved and isRejected come from an exact string match on
                        // approvalStatus. For example, "PENDING" leaves both false. merchantInfo
                        // and the passed-in event are stored here because submit reads them back
                        // from state.
                        it.data?.let { eventDTO ->
                            _state.value = _state.value.copy(
                                profilePhotoUrl = eventDTO.merchantInfo.coverPhotoUrl,
                                name = eventDTO.merchantInfo.userFullName,
                                userName = eventDTO.merchantInfo.userName,
                                organisationName = eventDTO.merchantInfo.organisationName,
                                organisationAddress = eventDTO.merchantInfo.organisationAddress,
                                contactPerson = eventDTO.merchantInfo.contactPerson,
                                mobileNo = eventDTO.merchantInfo.mobileNo,
                                email = eventDTO.merchantInfo.email,
                                position = eventDTO.merchantInfo.position,
                                bankName = eventDTO.merchantInfo.bankName,
                                bankAccountNo = eventDTO.merchantInfo.bankAccountNo,
                                bankAccountHolderName = eventDTO.merchantInfo.bankAccountHolderName,
                                productDescription = eventDTO.merchantInfo.productDescription,
                                status = eventDTO.merchantInfo.approvalStatus,
                                isApproved = eventDTO.merchantInfo.approvalStatus == "APPROVED",
                                isRejected = eventDTO.merchantInfo.approvalStatus == "REJECTED",
                                merchant = eventDTO.merchantInfo,
                                event = event
                            )
                        } ?: run {
                            // A success with no data keeps the previously shown fields and only
                            // reports an unknown error.
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }
                    is DataResult.Failed -> {
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(it.message ?: UiText.UnknownError))
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(isLoading = false)
                        // AuthFailed is routed to SessionExpired rather than a snackbar, with
                        // UnknownError as the text when the result carries no message.
                        _channel.send(ResultEvent.SessionExpired(it.message ?: UiText.UnknownError))
                    }
                    is DataResult.Error -> {
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(it.message ?: UiText.UnknownError))
                    }
                    is DataResult.Loading -> {
                        // Loading only raises the flag; fields from an earlier load stay visible.
                        _state.value = _state.value.copy(isLoading = true)
                    }
                }
            }.launchIn(viewModelScope)
        } ?: viewModelScope.launch {
            _channel.send(
                ResultEvent.SessionExpired(
                    UiText.SessionExpired
                )
            )
        }
    }

    /**
     * The action string is passed unchanged to the use case: "APPROVE" or "REJECT" from onEvent.
     * merchant.userId here comes from the server's merchantInfo stored by retrieveData, not from
     * the JSON given to LoadData.
     */
    private fun submit(action: String) {
        val event = state.value.event
        val merchant = state.value.merchant
        // This holds whenever no load has succeeded with data, so nothing is sent to the server in
        // that case.
        if (event == null || merchant == null) {
            viewModelScope.launch {
                _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
            }
            return
        }
        userUseCase.getUser.invoke()?.let { user ->
            organiserApproveMerchantUseCase.invoke(user, event.id, merchant.userId, action).onEach {
                when (it) {
                    is DataResult.Success -> {
                        _state.value = _state.value.copy(isLoading = false)

                        it.data?.let { response ->
                            if (response.approvalStatus.status == "YES") {
                                _channel.send(ResultEvent.OnSubmitSuccess(UiText.DynamicText(response.approvalStatus.message)))
                            } else {
                                _channel.send(ResultEvent.ShowSnackbar(UiText.DynamicText(response.approvalStatus.message)))
                            }
                        } ?: run {
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }

                    }
                    is DataResult.Failed -> {
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(it.message ?: UiText.UnknownError))
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(isLoading = false)
                        // As in retrieveData, an auth failure ends the session instead of showing
                        // a snackbar.
                        _channel.send(ResultEvent.SessionExpired(it.message ?: UiText.UnknownError))
                    }
                    is DataResult.Error -> {
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(it.message ?: UiText.UnknownError))
                    }
                    is DataResult.Loading -> {
                        // The flag is set while the request runs and cleared by every end state
                        // above.
                        _state.value = _state.value.copy(isLoading = true)
                    }
                }
            }.launchIn(viewModelScope)
        } ?: viewModelScope.launch {
            _channel.send(
                ResultEvent.SessionExpired(
                    UiText.SessionExpired
                )
            )
        }
    }

    /**
     * Outcomes consumed once by the screen through channel. SessionExpired comes from AuthFailed
     * results or a missing user, ShowSnackbar from load and submit errors, and OnSubmitSuccess
     * only from a "YES" approval status in submit.
     */
    sealed class ResultEvent {
        data class SessionExpired(val message: UiText) : ResultEvent()

        data class ShowSnackbar(val message: UiText) : ResultEvent()

        data class OnSubmitSuccess(val message: UiText) : ResultEvent()
    }
}
