/*
 * Turns a JSON-encoded event from the screen into the data for a distributor token menu. onEvent
 * parses the JSON with Gson, loadEvent checks the result, and retrieveData collects the retrieval
 * use case's result flow for the locally stored user. Each emission updates the Compose-observed
 * state. One-shot outcomes such as snackbars and session expiry go through a Channel that the UI
 * reads as a Flow.
 */
package my.com.mellevex.aboveconnect.feature.distributor.token_menu.presentation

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
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.distributor.token_menu.domain.use_case.DistributorTokenRetrieveEventUseCase

@HiltViewModel
class DistributorTokenMenuViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val distributorRetrieveEventUseCase: DistributorTokenRetrieveEventUseCase
) : BaseViewModel() {
    private val _state = mutableStateOf(DistributorTokenMenuState())
    val state: MutableState<DistributorTokenMenuState> = _state

    /**
     * A Channel built with no arguments has no buffer, so each send suspends until the UI collects
     * it. receiveAsFlow hands each event to just one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    fun onEvent(event: DistributorTokenMenuEvent) {
        when(event) {
            is DistributorTokenMenuEvent.LoadEvent -> {
                // A null json gives a null eventObj, which loadEvent reports with the load-failure
                // snackbar.
                val eventObj = event.json?.let {
                    Gson().fromJson<Event>(it, object : TypeToken<Event>() {}.type)
                }

                // loadEvent is a suspend function because it may send on the channel, so it runs
                // in a coroutine scoped to this ViewModel.
                viewModelScope.launch {
                    loadEvent(event = eventObj)
                }
            }
        }
    }

    /**
     * Only a parsed event leads to a network retrieval. Otherwise the UI gets a string-resource
     * message.
     */
    private suspend fun loadEvent(event: Event?) {
        if (event != null) {
            retrieveData(event = event)
        }
        else {
            _channel.send(ResultEvent.ShowSnackbar(message = UiText.StringResource(R.string.load_data_fail)))
        }
    }

    /**
     * This method needs a stored user from userUseCase. Without one it reports an expired session
     * instead of making a request.
     */
    private fun retrieveData(event: Event) {
        val localUser = userUseCase.getUser()

        if (localUser != null) {
            // launchIn collects this flow in viewModelScope, so collection stops when the
            // ViewModel is cleared. Each LoadEvent starts its own collection.
            distributorRetrieveEventUseCase(user = localUser, eventId = event.id).onEach { dataResult->
                when(dataResult) {
                    is DataResult.Error -> {
                        // Every terminal branch clears isLoading, so the UI never stays in the
                        // loading state after a result arrives.
                        _state.value = state.value.copy(isLoading = false)

                        _channel.send(ResultEvent.ShowSnackbar(
                            message = dataResult.message
                                ?: UiText.UnknownError
                        ))
                    }

                    is DataResult.AuthFailed -> {
                        _state.value = state.value.copy(isLoading = false)

                        _channel.send(
                            ResultEvent.SessionExpired(
                                message = dataResult.message
                                    ?: UiText.UnknownError
                            )
                        )
                    }

                    is DataResult.Failed -> {
                        _state.value = state.value.copy(isLoading = false)

                        _channel.send(
                            ResultEvent.ShowSnackbar(
                                message = dataResult.message
                                    ?: UiText.UnknownError
                            )
                        )
                    }

                    is DataResult.Success -> {
                        _state.value = state.value.copy(isLoading = false)

                        if (dataResult.data != null) {
                            // isSub is true only for the exact string "YES". For example, "yes" or
                            // null both give false. reportUrl puts the user id, the user token and
                            // the event id into its query string.
                            _state.value = _state.value.copy(
                                name = dataResult.data.event.name,
                                shortDescription = dataResult.data.event.tagline,
                                reportUrl = "${API_URL}html_distributor_report_menu.php?u=${localUser.id}&s=${localUser.token}&e=${dataResult.data.event.id}",
                                event = dataResult.data.event,
                                isSub = dataResult.data.isSub == "YES"
                            )
                        }
                        else {
                            // A success with no data keeps the earlier name and description and
                            // shows a generic error.
                            _channel.send(
                                ResultEvent.ShowSnackbar(
                                    message = UiText.UnknownError
                                )
                            )
                        }
                    }

                    is DataResult.Loading -> {
                        _state.value = _state.value.copy(isLoading = true)
                    }
                }
            }.launchIn(viewModelScope)
        }
        else {
            // This method is not a suspend function, and send can suspend, so a coroutine is
            // launched to deliver the event.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(message = UiText.SessionExpired))
            }
        }
    }

    /**
     * ShowSnackbar and SessionExpired both carry a UiText message. The UI resolves that message
     * into text.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(
            val message: UiText
        ) : ResultEvent()

        data class SessionExpired(
            val message: UiText
        ) : ResultEvent()
    }
}
