/*
 * Drives the select-event screen by turning input events into updates of a Compose-observable
 * state and into one-off result events. A LoadData event records the requested user type, then
 * collects the event-list use case's flow in viewModelScope. That collection toggles the loading
 * flag and, on success, picks the list that matches the user type. Failures become snackbar or
 * session-expired events, sent through a channel that the screen collects as a flow. A missing
 * local user goes straight to a session-expired event without calling the use case.
 */
package my.com.mellevex.aboveconnect.feature.user.select_event.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.UserType
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.select_event.domain.use_case.RetrieveSelectEventListsUseCase

@HiltViewModel
class SelectEventViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val retrieveSelectEventListsUseCase: RetrieveSelectEventListsUseCase,
) : BaseViewModel() {
    /**
     * Backing holder; every update replaces the whole SelectEventState through copy, so observers
     * see a new value each time.
     */
    private val _state = mutableStateOf(SelectEventState())
    val state : MutableState<SelectEventState> = _state

    /**
     * Created with no capacity argument, so it is a rendezvous channel: each send suspends until a
     * collector receives it, and receiveAsFlow hands each event to only one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText) : ResultEvent()
        data class SessionExpired(val message: UiText) : ResultEvent()
    }

    /**
     * Maps screen input to state changes; OnShowDialog only sets isDialogVisible and leaves the
     * list and the loading flag unchanged.
     */
    fun onEvent(event: SelectEventInputEvent) {
        when (event) {
            is SelectEventInputEvent.LoadData -> {
                retrieveData(event.userType)
            }
            is SelectEventInputEvent.OnShowDialog -> {
                _state.value = state.value.copy(
                    isDialogVisible = event.value
                )
            }
        }
    }

    private fun retrieveData(userType: UserType) {
        val localUser = userUseCase.getUser()
        // Stored before collection starts because the Success branch reads userType back from
        // state to choose which list to show.
        _state.value = state.value.copy(
            userType = userType
        )
        // getUser may return null; with a user the use case runs, otherwise the run block reports
        // an expired session.
        localUser?.let {
            retrieveSelectEventListsUseCase.invoke(it)
                .onEach { result ->
                    when (result) {
                        is DataResult.Success -> {
                            // Loading is cleared before the payload check so it ends even when the
                            // success carries no data.
                            _state.value = state.value.copy(
                                isLoading = false
                            )
                            result.data?.let { selectEventResponse ->
                                val eventList = when(state.value.userType) {
                                    UserType.ORGANISER -> selectEventResponse.organiserEventList
                                    UserType.DISTRIBUTOR -> selectEventResponse.distributorEventList
                                    UserType.MERCHANT -> selectEventResponse.merchantEventList
                                }
                                // The response list is copied into a new ArrayList to match the
                                // state's field type.
                                _state.value = state.value.copy(
                                    eventList = ArrayList(eventList),
                                )
                            } ?: kotlin.run {
                                // A success that carries no data is reported as an unknown error.
                                _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                            }
                        }
                        is DataResult.Loading -> {
                            _state.value = state.value.copy(
                                isLoading = true
                            )
                        }
                        is DataResult.Failed -> {
                            _state.value = state.value.copy(
                                isLoading = false
                            )
                            // A null message falls back to UiText.UnknownError, as in the
                            // AuthFailed and Error branches.
                            _channel.send(ResultEvent.ShowSnackbar(
                                result.message ?: UiText.UnknownError
                            ))
                        }
                        is DataResult.AuthFailed -> {
                            _state.value = state.value.copy(
                                isLoading = false
                            )
                            // Auth failures become SessionExpired instead of ShowSnackbar, keeping
                            // the result's message when there is one.
                            _channel.send(ResultEvent.SessionExpired(
                                result.message ?: UiText.UnknownError
                            ))
                        }
                        is DataResult.Error -> {
                            _state.value = state.value.copy(
                                isLoading = false
                            )
                            _channel.send(ResultEvent.ShowSnackbar(
                                result.message ?: UiText.UnknownError
                            ))
                        }
                    }
                }.launchIn(viewModelScope)
        } ?: kotlin.run {
            // send suspends and retrieveData is not a suspend function, so the send is wrapped in
            // a coroutine on viewModelScope.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }
}
