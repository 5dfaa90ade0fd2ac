/*
 * Holds the sub-distributor screen's state and a channel of one-off results for the UI. onEvent
 * turns a JSON-encoded Event from Gson into an object. On a coroutine, it then either reports a
 * load failure or fetches the lists for the stored user and that event's id. Each DataResult from
 * the fetch sets isLoading. It then either fills the pending, active and rejected lists together
 * with the event, or sends a snackbar or session-expired message on the channel.
 */
package my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.presentation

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
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.domain.use_case.DistributorRetrieveSubDistributorListUseCase

@HiltViewModel
class DistributorSubDistributorViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val distributorRetrieveSubDistributorListUseCase: DistributorRetrieveSubDistributorListUseCase
): BaseViewModel(){
    private val _state = mutableStateOf(DistributorSubDistributorState())
    val state: MutableState<DistributorSubDistributorState> = _state

    private val _channel = Channel<ResultEvent>()
    /**
     * The channel is created with no capacity, so each send suspends until a collector takes it.
     * Through receiveAsFlow, each message reaches only one collector.
     */
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    fun onEvent(event: DistributorSubDistributorEvent){
        when(event){
            is DistributorSubDistributorEvent.LoadEvent -> {
                val json = event.json
                // A null JSON string gives a null event, which loadEvent reports as a load
                // failure.
                val eventObj = if (json != null) {
                    Gson().fromJson<Event>(json, object :
                        TypeToken<Event>() {}.type)
                }else{
                    null
                }
                // A coroutine is needed because loadEvent may suspend on the channel send.
                viewModelScope.launch {
                    loadEvent(eventObj)
                }

            }


        }
    }

    private suspend fun loadEvent(event: Event?){
        if (event != null) {
            retrieveData(event)
        }else{
            _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
        }
    }

    /**
     * With no stored user, nothing is fetched and a session-expired message is sent. Each call
     * starts a new collection of the use case flow in viewModelScope.
     */
    private fun retrieveData(event: Event){
        val user = userUseCase.getUser()
        user?.let {
            distributorRetrieveSubDistributorListUseCase(user, event.id).onEach { result ->
                when (result) {
                    is DataResult.AuthFailed -> {
                        _state.value = state.value.copy(
                            isLoading = false
                        )
                        // A null message from the result falls back to UiText.UnknownError, as in
                        // the two branches below.
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Error -> {
                        _state.value = state.value.copy(
                            isLoading = false
                        )
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Failed -> {
                        _state.value = state.value.copy(
                            isLoading = false
                        )
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Loading -> {
                        _state.value = state.value.copy(
                            isLoading = true
                        )
                    }
                    is DataResult.Success -> {
                        // Loading is cleared before the data check, so the spinner stops even when
                        // the data turns out to be null.
                        _state.value = state.value.copy(
                            isLoading = false
                        )
                        val data = result.data
                        if (data != null) {
                            // Each list is copied into a new ArrayList, and the event is stored so
                            // the state records which event these lists belong to.
                            _state.value = state.value.copy(
                                pendingDistributorList = ArrayList(data.pendingList),
                                activeDistributorList = ArrayList(data.distributorList),
                                rejectedDistributorList = ArrayList(data.rejectedList),
                                event = event
                            )
                        }else{
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }

                    }
                }
            }.launchIn(viewModelScope)
        } ?: run {
            // retrieveData is not suspending, so sending on the channel needs its own coroutine.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * These results are shown once by the UI rather than kept in state.
     */
    sealed class ResultEvent{
        data class ShowSnackbar(val message: UiText): ResultEvent()
        data class SessionExpired(val message: UiText): ResultEvent()

    }
}
