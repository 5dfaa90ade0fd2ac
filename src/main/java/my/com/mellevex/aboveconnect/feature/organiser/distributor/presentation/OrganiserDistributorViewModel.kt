/*
 * Drives the organiser's distributor screen. A load request carries the event as JSON, which is
 * parsed and used to fetch that event's distributors for the signed-in user. Each DataResult from
 * the fetch either toggles the loading flag in the Compose state or sends a one-off ResultEvent
 * through the channel. A successful result flattens the pending, active and rejected groups into
 * state. A separate PopulateRemainingQuota event writes its text into the remark field.
 */
package my.com.mellevex.aboveconnect.feature.organiser.distributor.presentation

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
import my.com.mellevex.aboveconnect.core.domain.models.Distributor
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.distributor.domain.use_case.OrganiserRetrieveDistributorListUseCase

@HiltViewModel
class OrganiserDistributorViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val organiserRetrieveDistributorListUseCase: OrganiserRetrieveDistributorListUseCase
): BaseViewModel() {

    private val _state: MutableState<OrganiserDistributorState> = mutableStateOf(
        OrganiserDistributorState()
    )
    /**
     * This is the same MutableState object as _state, so readers of state see every write made
     * through _state.
     */
    val state: MutableState<OrganiserDistributorState> = _state

    /**
     * The channel uses the default rendezvous capacity, so each send suspends until a collector
     * takes the event. Because of receiveAsFlow, each event reaches only one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    fun onEvent(event: OrganiserDistributorEvent) {
        when(event) {
            is OrganiserDistributorEvent.LoadEvent -> {
                // A null json gives a null eventData, which makes loadEvent report load_data_fail
                // instead of fetching.
                val eventData = event.json?.let { json ->
                    Gson().fromJson<Event>(
                        json,
                        object : TypeToken<Event>() {}.type
                    )
                }
                // This needs a coroutine because loadEvent may suspend on the channel send.
                viewModelScope.launch {
                    loadEvent(eventData)
                }
            }
            is OrganiserDistributorEvent.PopulateRemainingQuota -> {
                _state.value = state.value.copy(
                    remark = event.value
                )
            }

        }
    }

    /**
     * Only a non-null event reaches retrieveData. A missing one produces a snackbar and leaves the
     * state unchanged.
     */
    private suspend fun loadEvent(eventData: Event?) {
        if (eventData != null) {
            retrieveData(eventData)
        } else {
            _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
        }
    }

    private fun retrieveData(eventData: Event) {
        // Without a stored user, no request is made. SessionExpired is sent from its own coroutine
        // because this function does not suspend.
        val user = userUseCase.getUser() ?: run {
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
            return
        }
        // Each call starts another collection in viewModelScope, which runs until the flow
        // completes or the ViewModel is cleared.
        organiserRetrieveDistributorListUseCase(
            user,
            eventData.id
        ).onEach { result ->
            when(result) {
                is DataResult.AuthFailed -> {
                    _state.value = state.value.copy(
                        isLoading = false
                    )
                    // A null message from the result falls back to UnknownError. The Failed and
                    // Error branches below do the same.
                    _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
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
                    _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                }
                is DataResult.Error -> {
                    _state.value = state.value.copy(
                        isLoading = false
                    )
                    _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                }
                is DataResult.Success -> {
                    // Loading is cleared before the data check, so a Success with null data still
                    // ends the spinner.
                    _state.value = state.value.copy(
                        isLoading = false
                    )

                    // With null data, this sends an UnknownError snackbar and skips the rest of
                    // this emission. The lists and the stored event keep their previous values.
                    val data = result.data ?: return@onEach run {
                        _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                    }

                    // The quota reaches the screen as formatted text. The remark state field
                    // is set only through PopulateRemainingQuota.
                    _channel.send(ResultEvent.PopulateRemainingQuota(
                        UiText.StringResource(R.string.remaining_quota, data.event.remainingDistributorQuantity)
                    ))

                    // Flatten each distributor followed by its sub-distributors
                    val updatePendingList = arrayListOf<Distributor>()
                    val updateDistributorList = arrayListOf<Distributor>()
                    val updateRejectedList = arrayListOf<Distributor>()
                    // Only one level is flattened. For example, pending [A with subs A1 and A2, B
                    // with null subs] becomes [A, A1, A2, B]. Any subs of A1 are not added.
                    data.pendingList.forEach { distributor ->
                        updatePendingList.add(distributor)
                        distributor.subDistributorList?.forEach { sub ->
                            updatePendingList.add(sub)
                        }
                    }
                    data.distributorList.forEach { distributor ->
                        updateDistributorList.add(distributor)
                        distributor.subDistributorList?.forEach { sub ->
                            updateDistributorList.add(sub)
                        }
                    }
                    data.rejectedList.forEach { distributor ->
                        updateRejectedList.add(distributor)
                        distributor.subDistributorList?.forEach { sub ->
                            updateRejectedList.add(sub)
                        }
                    }

                    // All three lists are replaced wholesale. The event is stored only here, so it
                    // is recorded only after a successful fetch with data.
                    _state.value = state.value.copy(
                        event = eventData,
                        pendingDistributorList = updatePendingList,
                        activeDistributorList = updateDistributorList,
                        rejectedDistributorList = updateRejectedList
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * These are one-off messages for the screen. They are delivered through the channel rather
     * than held in state, so they are not replayed to a later collector.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText): ResultEvent()
        data class SessionExpired(val message: UiText): ResultEvent()
        data class PopulateRemainingQuota(val message: UiText): ResultEvent()
    }
}
