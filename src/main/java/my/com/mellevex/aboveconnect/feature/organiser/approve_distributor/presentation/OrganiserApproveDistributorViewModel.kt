/*
 * Drives the organiser screen that reviews one distributor's application to an event. LoadData
 * decodes the event and distributor from JSON strings and asks the retrieve use case for the
 * distributor's details. Those details are copied into a Compose state object. Approve and Reject
 * pass a fixed action string to the approve use case, reading the event and distributor ids that
 * the load step saved in that state. Each outcome arrives as a DataResult. Persistent fields go
 * into state, while one-off results such as snackbars, session expiry or submit success are sent
 * through a Channel as ResultEvent.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.presentation

import androidx.compose.runtime.MutableState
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
import my.com.mellevex.aboveconnect.core.domain.models.Distributor
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.domain.use_case.OrganiserApproveDistributorUseCase
import my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.domain.use_case.OrganiserRetrieveDistributorUseCase

@HiltViewModel
class OrganiserApproveDistributorViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val organiserRetrieveDistributorUseCase: OrganiserRetrieveDistributorUseCase,
    private val organiserApproveDistributorUseCase: OrganiserApproveDistributorUseCase
) : BaseViewModel() {

    /**
     * Each update replaces the whole state object through copy(), so Compose observers see a new
     * value and recompose.
     */
    private val _state = mutableStateOf(OrganiserApproveDistributorState())
    /**
     * Exposes the same MutableState instance as _state, not a read-only view.
     */
    val state: MutableState<OrganiserApproveDistributorState> = _state

    /**
     * With no capacity given, this is a rendezvous channel: send suspends until a collector takes
     * the event, and receiveAsFlow hands each event to only one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    fun onEvent(event: OrganiserApproveDistributorEvent) {
        when(event) {
            is OrganiserApproveDistributorEvent.LoadData -> {
                // A null eventJson yields a null Event. loadData then reports that as a load
                // failure instead of calling the network.
                val getEvent = event.eventJson?.let {
                    Gson().fromJson<Event>(it, EventTypeToken().type)
                }

                val getDistributor = event.distributorJson?.let {
                    Gson().fromJson<Distributor>(it, DistributorTypeToken().type)
                }

                // Launched because loadData may suspend on the channel send.
                viewModelScope.launch {
                    loadData(getEvent, getDistributor)
                }
            }
            is OrganiserApproveDistributorEvent.ApproveDistributor -> {
                // The action string is passed unchanged to the approve use case.
                submit("APPROVE")
            }
            is OrganiserApproveDistributorEvent.RejectDistributor -> {
                submit("REJECT")
            }
        }
    }

    private suspend fun loadData(event: Event?, distributor: Distributor?) {
        // Both objects are required. If either is missing, the screen gets the load_data_fail
        // snackbar and no retrieve call is made.
        if(distributor != null && event != null) {
            retrieveData(event, distributor)
        } else {
            _channel.send(ResultEvent.ShowSnackbar(
                message = UiText.StringResource(R.string.load_data_fail)
            ))
        }
    }

    /**
     * Not suspending: it starts collecting the use case's flow in viewModelScope and returns at
     * once. Each call starts a separate collection.
     */
    private fun retrieveData(event: Event, distributor: Distributor) {
        // A null user is treated as having no session and produces a SessionExpired event rather
        // than a request.
        val getUser = userUseCase.getUser()
        if(getUser != null) {
            organiserRetrieveDistributorUseCase(
                user = getUser,
                eventId = event.id,
                distributorId = distributor.userId
            ).onEach { result ->
                when(result) {
                    is DataResult.Success -> {
                        // isLoading is cleared before data is checked, so the spinner stops even
                        // when the response body is null.
                        _state.value = state.value.copy(isLoading = false)
                        if(result.data != null) {
                            // The flags come from the raw status string. For example, "APPROVED"
                            // gives isApproved=true and isRejected=false, while any other value,
                            // such as "PENDING", leaves both false. The event and distributor
                            // saved here are what submit later reads.
                            _state.value = state.value.copy(profilePhotoUrl = result.data.distributorInfo.coverPhotoUrl,
                                name = result.data.distributorInfo.userFullName,
                                userName = result.data.distributorInfo.userName,
                                mobileNo = result.data.distributorInfo.mobileNo,
                                email = result.data.distributorInfo.email,
                                occupation = result.data.distributorInfo.occupation,
                                remark = result.data.distributorInfo.remark,
                                status = result.data.distributorInfo.approvalStatus,
                                isApproved = result.data.distributorInfo.approvalStatus == "APPROVED",
                                isRejected = result.data.distributorInfo.approvalStatus == "REJECTED",
                                distributor = result.data.distributorInfo,
                                event = event)
                        } else {
                            // onEach takes a suspend lambda, so send can suspend here until the UI
                            // collects the event.
                            _channel.send(ResultEvent.ShowSnackbar(
                                message = UiText.UnknownError
                            ))
                        }
                    }
                    is DataResult.Failed -> {
                        // Failed and Error are handled the same way: stop loading and show the
                        // result's message, or a generic error when it is null.
                        _state.value = state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(
                            message = result.message ?: UiText.UnknownError
                        ))
                    }
                    is DataResult.Error -> {
                        _state.value = state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(
                            message = result.message ?: UiText.UnknownError
                        ))
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = state.value.copy(isLoading = false)
                        // An auth failure ends the session on the UI side and falls back to
                        // UnknownError text when no message is supplied.
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Loading -> {
                        // Only Loading sets the spinner; every other result type clears it.
                        _state.value = state.value.copy(isLoading = true)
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
     * Precondition: a successful LoadData must already have stored event and distributor in state,
     * because the !! reads below throw otherwise.
     */
    private fun submit(action: String) {
        val getUser = userUseCase.getUser()
        if(getUser != null) {
            organiserApproveDistributorUseCase(
                user = getUser,
                eventId = state.value.event!!.id,
                distributorId = state.value.distributor!!.userId,
                action = action
            ).onEach { result ->
                when(result) {
                    is DataResult.Success -> {
                        _state.value = state.value.copy(isLoading = false)
                        if(result.data != null) {
                            // Only the exact status "YES" counts as success and sends
                            // OnSubmitSuccess. Any other status shows the server's message in a
                            // snackbar instead.
                            if(result.data.approvalStatus.status == "YES") {
                                _channel.send(ResultEvent.OnSubmitSuccess(
                                    message = UiText.DynamicText(result.data.approvalStatus.message)
                                ))
                            } else {
                                _channel.send(ResultEvent.ShowSnackbar(
                                    message = UiText.DynamicText(result.data.approvalStatus.message)
                                ))
                            }
                        } else {
                            // A successful call with no body is reported as an unknown error.
                            _channel.send(ResultEvent.ShowSnackbar(
                                message = UiText.UnknownError
                            ))
                        }
                    }
                    is DataResult.Failed -> {
                        _state.value = state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(
                            message = result.message ?: UiText.UnknownError
                        ))
                    }
                    is DataResult.Error -> {
                        _state.value = state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(
                            message = result.message ?: UiText.UnknownError
                        ))
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Loading -> {
                        _state.value = state.value.copy(isLoading = true)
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
     * One-shot results meant to be consumed once by the screen, unlike state, which persists
     * across recompositions.
     */
    sealed class ResultEvent {
        /**
         * Sent only when the server's approval status is "YES", carrying the server's message.
         */
        data class OnSubmitSuccess(val message: UiText): ResultEvent()
        data class SessionExpired(val message: UiText): ResultEvent()
        data class ShowSnackbar(val message: UiText): ResultEvent()
    }
}
