/*
 * Drives the organiser token quota screen from an event that arrives as JSON. onEvent decodes that
 * JSON into an Event. loadEvent then either reports a load failure or passes the event to
 * retrieveData, which fetches the quota for the current user and that event id. Each result from
 * the use case's flow replaces the whole state through copy, while one-off outcomes such as
 * snackbars and expired sessions go out through a channel instead. The screen observes both the
 * state and the channel.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_quota.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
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
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.token_quota.domain.use_case.OrganiserRetrieveTokenQuotaUseCase

@HiltViewModel
class OrganiserTokenQuotaViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val organiserRetrieveQuotaUseCase: OrganiserRetrieveTokenQuotaUseCase
) : BaseViewModel(){

    /**
     * Every update assigns a new copy, so Compose observers see each change as a new value.
     */
    private val _state = mutableStateOf(OrganiserTokenQuotaState())
    val state: MutableState<OrganiserTokenQuotaState> get() = _state

    /**
     * Uses the default capacity, so each send suspends until the flow is collected, and
     * receiveAsFlow hands each ResultEvent to one collector only.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    fun onEvent(event: OrganiserTokenQuotaEvent) {
        when (event) {
            is OrganiserTokenQuotaEvent.LoadEvent -> {
                // A null json leaves thisEvent null, which loadEvent turns into a load_data_fail
                // snackbar.
                val thisEvent: Event? = event.json?.run {
                    Gson().fromJson(
                        this,
                        object : TypeToken<Event>() {}.type
                    )
                }
                // loadEvent may suspend on the channel send, so it must run inside a coroutine.
                viewModelScope.launch {
                    loadEvent(thisEvent)
                }
            }
        }
    }

    private suspend fun loadEvent(event: Event?) {
        event?.run {
            retrieveData(this)
        } ?: _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
    }

    private fun retrieveData(event: Event) {
        val user = userUseCase.getUser.invoke()
        user?.run {
            // The flow is collected in viewModelScope until it completes or the view model is
            // cleared.
            organiserRetrieveQuotaUseCase(this, event.id).onEach { dataResult ->
                when (dataResult) {
                    is DataResult.Loading -> {
                        _state.value = _state.value.copy(isLoading = true)
                    }
                    is DataResult.Success -> {
                        _state.value = _state.value.copy(isLoading = false)

                        // A Success with null data still clears the loading flag but shows the
                        // unknown error snackbar instead of filling the fields.
                        dataResult.data?.run {
                            with(this.purchased) {
                                _state.value = _state.value.copy(
                                    token = displayRemainingToken,
                                    distributor = displayPurchasedDistributor,
                                    merchant = displayPurchasedMerchant,
                                    event = event
                                )
                            }
                        } ?: _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))

                    }
                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.SessionExpired(dataResult.message ?: UiText.UnknownError))
                    }
                    is DataResult.Failed,
                    is DataResult.Error -> {
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(dataResult.message ?: UiText.UnknownError))
                    }
                }
            }.launchIn(viewModelScope)
        } ?: let {
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText): ResultEvent()
        data class SessionExpired(val message: UiText): ResultEvent()
    }

}
