/*
 * Backs a screen where a user reviews one distributor's details for an event and approves or
 * rejects them. LoadData carries the event and distributor as JSON, which Gson parses before the
 * current user is fetched and the retrieve use case's flow is collected in viewModelScope, copying
 * the server's distributor info into Compose state. Approve and reject read the event and
 * distributor back from that state, so they depend on an earlier successful load. Every flow
 * result updates isLoading and may send a one-shot ResultEvent through a channel that the screen
 * reads as a flow.
 */
package my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.presentation

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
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
import my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.domain.use_case.DistributorApproveDistributorUseCase
import my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.domain.use_case.DistributorRetrieveDistributorUseCase

class DistributorApproveDistributorViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val distributorRetrieveDistributorUseCase: DistributorRetrieveDistributorUseCase,
    private val distributorApproveDistributorUseCase: DistributorApproveDistributorUseCase
) : BaseViewModel() {

    /**
     * Compose state for the screen. Each update assigns a copy of the whole state object so that
     * recomposition sees a new value.
     */
    private val _state = mutableStateOf(DistributorApproveDistributorState())
    val state = _state

    /**
     * This is a rendezvous channel, so send suspends until the screen collects. receiveAsFlow
     * hands each event to one collector only, so snackbars and navigation events are delivered
     * once and are not replayed.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    fun onEvent(event: DistributorApproveDistributorEvent){
        when(event){
            is DistributorApproveDistributorEvent.LoadData -> {
                // A null JSON string yields a null Event rather than an error. loadData then turns
                // that null into a load-failure snackbar.
                val mEvent : Event? = if(event.eventJson != null){
                    val type = object : TypeToken<Event>() {}.type
                    Gson().fromJson(event.eventJson, type)
                }else{
                    null
                }
                val mDistributor: Distributor? = if(event.distributorJson != null){
                    val type = object : TypeToken<Distributor>() {}.type
                    Gson().fromJson(event.distributorJson, type)
                }else{
                    null
                }

                // loadData is a suspend function because it may send on the channel, so it needs a
                // coroutine here.
                viewModelScope.launch {
                    loadData(mEvent, mDistributor)
                }
            }
            is DistributorApproveDistributorEvent.ApproveDistributor -> {
                // The action string is passed to the use case unchanged. APPROVE and REJECT are
                // the only two values this class sends.
                submit(action = "APPROVE")
            }
            is DistributorApproveDistributorEvent.RejectDistributor -> {
                submit(action = "REJECT")
            }
        }
    }

    private suspend fun loadData(mEvent : Event?, mDistributor : Distributor?){
        // If either object is missing, no request is made and the state is left as it was. Submit
        // will still find whatever event and distributor were stored before.
        if(mDistributor == null || mEvent == null){
            _channel.send(ResultEvent.ShowSnackbar(
                message = UiText.StringResource(R.string.load_data_fail)
            ))
            return
        }

        retrieveData(mEvent, mDistributor)
    }

    private fun retrieveData(mEvent : Event, mDistributor : Distributor){
        // A null user means no request is sent. The run block below sends SessionExpired instead.
        userUseCase.getUser.invoke()?.let {

            // Each call starts a new collection in viewModelScope, so repeated LoadData events run
            // several collectors that all write the same state. The request uses the event's id
            // and the distributor's userId.
            distributorRetrieveDistributorUseCase.invoke(it, mEvent.id, mDistributor.userId).onEach { result ->

                when(result){
                    is DataResult.Success -> {
                        // isLoading is cleared before the null check, so a success with no payload
                        // still stops the spinner.
                        _state.value = _state.value.copy(
                            isLoading = false
                        )

                        // The flags come from the status string. For example, APPROVED gives
                        // isApproved true and isRejected false, while any other value, such as
                        // PENDING, leaves both false. The event stored here is the parsed one, and
                        // submit later reads both event and distributor from this state.
                        if(result.data != null){
                            // The stored distributor is the one returned by the server
                            _state.value = _state.value.copy(
                                profilePhotoUrl = result.data.distributorInfo.coverPhotoUrl,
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
                                event = mEvent
                            )

                        }else{
                            // send can be called here because the onEach lambda is a suspend
                            // function.
                            _channel.send(ResultEvent.ShowSnackbar(
                                message = UiText.UnknownError
                            ))
                        }
                    }
                    is DataResult.AuthFailed -> {
                        // An auth failure is reported as SessionExpired rather than as a snackbar,
                        // and it falls back to UnknownError when the result has no message.
                        _state.value = _state.value.copy(
                            isLoading = false
                        )

                        _channel.send(ResultEvent.SessionExpired(
                            message = result.message ?: UiText.UnknownError
                        ))
                    }
                    is DataResult.Failed -> {
                        // Failed and Error are handled the same way, as a snackbar with the
                        // result's message or UnknownError.
                        _state.value = _state.value.copy(
                            isLoading = false
                        )

                        _channel.send(ResultEvent.ShowSnackbar(
                            message = result.message ?: UiText.UnknownError
                        ))
                    }
                    is DataResult.Error -> {
                        _state.value = _state.value.copy(
                            isLoading = false
                        )

                        _channel.send(ResultEvent.ShowSnackbar(
                            message = result.message ?: UiText.UnknownError
                        ))
                    }
                    is DataResult.Loading -> {
                        // Only this branch sets isLoading to true. Every other branch clears it.
                        _state.value = _state.value.copy(
                            isLoading = true
                        )
                    }
                }
            }.launchIn(viewModelScope)

        } ?: run {
            // retrieveData is not a suspend function, so the suspending send has to be launched.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(
                    message = UiText.SessionExpired
                ))
            }
        }
    }

    private fun submit(action : String){
        // If the state holds no event or no distributor, the function returns without any message
        // to the user.
        val mEvent = state.value.event ?: return
        val mDistributor = state.value.distributor ?: return
        // If no user is available, the approve request is skipped and SessionExpired is sent.
        userUseCase.getUser.invoke()?.let {

            distributorApproveDistributorUseCase.invoke(
                user = it,
                eventId = mEvent.id,
                distributorId = mDistributor.userId,
                action = action
            ).onEach { result ->

                when(result){
                    is DataResult.Success -> {
                        _state.value = _state.value.copy(
                            isLoading = false
                        )

                        if(result.data != null){
                            // A success carries its own outcome. For example, status YES with
                            // message m sends OnSubmitSuccess(m), while status NO with the same
                            // message only shows m in a snackbar. In neither case is the state
                            // reloaded, so isApproved and isRejected keep their old values.
                            if(result.data.approvalStatus.status == "YES"){
                                _channel.send(ResultEvent.OnSubmitSuccess(
                                    message = UiText.DynamicText(result.data.approvalStatus.message)
                                ))

                            }else{
                                _channel.send(ResultEvent.ShowSnackbar(
                                    message = UiText.DynamicText(result.data.approvalStatus.message)
                                ))
                            }
                        }else{
                            _channel.send(ResultEvent.ShowSnackbar(
                                message = UiText.UnknownError
                            ))
                        }
                    }
                    is DataResult.AuthFailed -> {
                        // The failure branches below map results to events exactly as retrieveData
                        // does.
                        _state.value = _state.value.copy(
                            isLoading = false
                        )

                        _channel.send(ResultEvent.SessionExpired(
                            message = result.message ?: UiText.UnknownError
                        ))
                    }
                    is DataResult.Failed -> {
                        _state.value = _state.value.copy(
                            isLoading = false
                        )

                        _channel.send(ResultEvent.ShowSnackbar(
                            message = result.message ?: UiText.UnknownError
                        ))
                    }
                    is DataResult.Error -> {
                        _state.value = _state.value.copy(
                            isLoading = false
                        )

                        _channel.send(ResultEvent.ShowSnackbar(
                            message = result.message ?: UiText.UnknownError
                        ))
                    }
                    is DataResult.Loading -> {
                        // This covers the time the approve request is in flight, and it is cleared
                        // again by whichever result comes next.
                        _state.value = _state.value.copy(
                            isLoading = true
                        )
                    }
                }
            }.launchIn(viewModelScope)
        } ?: run {
            // This is launched for the same reason as in retrieveData: send suspends and submit
            // does not.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(
                    message = UiText.SessionExpired
                ))
            }
        }
    }

    /**
     * These are the one-shot outcomes the screen reacts to. OnSubmitSuccess is sent only by
     * submit, while ShowSnackbar and SessionExpired are sent by both loading and submitting.
     */
    sealed class ResultEvent{
        data class OnSubmitSuccess(val message : UiText) : ResultEvent()
        data class ShowSnackbar(val message : UiText) : ResultEvent()
        data class SessionExpired(val message : UiText) : ResultEvent()
    }
}
