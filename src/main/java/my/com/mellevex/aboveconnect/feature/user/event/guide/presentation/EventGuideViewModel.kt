/*
 * Drives the event guide screen. It parses an event passed in as JSON and fetches that event's
 * details and distributor list for the signed-in user. The user then picks a distributor and
 * submits a request to it. Screen data lives in a Compose state holder, which each step replaces
 * with a copied EventGuideState. One-off outcomes go through a channel that the UI collects.
 * Submitting expects a completed load and a distributor picked from the list first, because it
 * reads both with non-null assertions.
 */
package my.com.mellevex.aboveconnect.feature.user.event.guide.presentation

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
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.event.guide.domain.use_case.EventAskDistributorUseCase
import my.com.mellevex.aboveconnect.feature.user.event.guide.domain.use_case.EventDistributorListUseCase

class EventGuideViewModel @Inject constructor(
    private val validateStandardInput: ValidateStandardInput,
    private val userUseCase: UserUseCase,
    private val eventDistributorListUseCase: EventDistributorListUseCase,
    private val eventAskDistributorUseCase: EventAskDistributorUseCase
) : BaseViewModel() {
    /**
     * Each update swaps in a new copied state object, so Compose sees the change and recomposes.
     */
    private val _state = mutableStateOf(EventGuideState())
    val state: MutableState<EventGuideState> = _state
    /**
     * A default Channel has no buffer, so each send suspends until the UI collector takes the
     * item. receiveAsFlow hands each item to only one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    fun onEvent(event: EventGuideEvent) {
        when (event) {
            is EventGuideEvent.LoadEvent -> {
                // A null json gives a null event, which loadEvent turns into a load-failure
                // snackbar.
                val eventData: Event? = event.json?.let {
                    // The anonymous TypeToken subclass supplies the full Event type to Gson.
                    Gson().fromJson<Event>(it, object : TypeToken<Event>() {}.type)
                }
                viewModelScope.launch { loadEvent(eventData) }
            }
            is EventGuideEvent.EnteredDistributor -> {
                // An index of -1 means the text matches no list entry. Any other index must be
                // inside distributorList. For example, index 2 picks the third distributor, which
                // lines up with the third dropdown name.
                val selectedDistributor = if (event.index != -1)
                    _state.value.distributorList[event.index]
                else
                    null
                // Picking or typing a new value clears any earlier error shown for this field.
                _state.value = _state.value.copy(
                    distributor = event.value,
                    distributorError = UiText.Empty,
                    selectedDistributor = selectedDistributor
                )
            }
            is EventGuideEvent.Submit -> {
                // The request is sent only when the distributor text passes validation. The
                // selected distributor itself is not checked here.
                if (validateField()) {
                    askDistributor()
                }
            }
        }
    }

    /**
     * Returns the validator's verdict. On failure it marks the field error and also reports the
     * validator's message through the channel.
     */
    private fun validateField(): Boolean {
        val result = validateStandardInput(
            input = _state.value.distributor,
            errorMessage = UiText.StringResource(R.string.select_distributor_empty)
        )
        if (!result.valid) {
            _state.value = _state.value.copy(
                distributorError = UiText.StringResource(R.string.select_distributor_empty)
            )
            // Empty messages are dropped, so no InputError is sent when the validator gives no
            // text.
            val errorMessages = listOf(result.errorMessage)
                .filter { it != UiText.Empty }
            if (errorMessages.isNotEmpty())
                // validateField is not a suspend function, so the suspending send runs in its own
                // coroutine.
                viewModelScope.launch { _channel.send(ResultEvent.InputError(errorMessages)) }
        }
        return result.valid
    }

    /**
     * Only a parsed event starts the network load. Otherwise the user gets a failure snackbar.
     */
    private suspend fun loadEvent(event: Event?) {
        when {
            event != null -> retrieveData(event)
            else -> _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
        }
    }

    /**
     * With no signed-in user, the screen is told the session has expired. With a user, each result
     * of the flow is handled in order. launchIn ties the collection to viewModelScope. Each
     * LoadEvent starts a fresh collection.
     */
    private fun retrieveData(event: Event) {
        val user = userUseCase.getUser()
        if (user != null) {
            eventDistributorListUseCase(user, event.id).onEach { result ->
                when (result) {
                    is DataResult.Success -> {
                        _state.value = _state.value.copy(isLoading = false)
                        result.data?.let { data ->
                            val eventDetails = data.event
                            val distributors = data.distributorList

                            // Fields not sent back by the server, such as howToBuyToken, keep the
                            // values parsed from the JSON. Only id, name and tagline are
                            // overwritten.
                            val filledEvent = event.copy(
                                id = eventDetails.id,
                                name = eventDetails.name,
                                tagline = eventDetails.tagline
                            )
                            // Dropdown names are built by mapping distributorList, so both lists
                            // share indices. The EnteredDistributor lookup depends on this.
                            _state.value = _state.value.copy(
                                name = filledEvent.name,
                                shortDescription = filledEvent.tagline,
                                howToBuy = filledEvent.howToBuyToken,
                                event = filledEvent,
                                distributorList = ArrayList(distributors),
                                distributorDropdownList = ArrayList(distributors.map { it.userFullName })
                            )
                        } ?: run {
                            // A Success result that carries no data is shown as an unknown error.
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }
                    is DataResult.Loading -> {
                        _state.value = _state.value.copy(isLoading = true)
                    }
                    is DataResult.Error, is DataResult.Failed -> {
                        _state.value = _state.value.copy(isLoading = false)
                        // Falls back to a generic error when the result has no message.
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(isLoading = false)
                        // An authentication failure makes the UI treat the session as expired
                        // instead of showing a plain snackbar.
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            viewModelScope.launch { _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired)) }
        }
    }

    private fun askDistributor() {
        val user = userUseCase.getUser()
        if (user != null) {
            // Throws NullPointerException if no event was loaded or no distributor was picked from
            // the list, for example after index -1.
            eventAskDistributorUseCase(
                user = user,
                eventId = _state.value.event!!.id,
                distributorId = _state.value.selectedDistributor!!.userId
            ).onEach { result ->
                when (result) {
                    is DataResult.Success -> {
                        // Both loading flags are cleared together so the whole screen and the
                        // submit control stop showing progress.
                        _state.value = _state.value.copy(isLoading = false, isAskDistributorLoading = false)
                        result.data?.let { data ->
                            val askStatus = data.askStatus
                            // Only the exact, case-sensitive status "YES" counts as success. Any
                            // other status still shows the server's message, but as a snackbar.
                            if (askStatus.status == "YES")
                                _channel.send(ResultEvent.SubmitSuccess(UiText.DynamicText(askStatus.message)))
                            else
                                _channel.send(ResultEvent.ShowSnackbar(UiText.DynamicText(askStatus.message)))
                        } ?: run {
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }
                    is DataResult.Loading -> {
                        _state.value =
                            _state.value.copy(isLoading = true, isAskDistributorLoading = true)
                    }
                    is DataResult.Error, is DataResult.Failed -> {
                        _state.value = _state.value.copy(isLoading = false, isAskDistributorLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(isLoading = false, isAskDistributorLoading = false)
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            viewModelScope.launch { _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired)) }
        }
    }

    /**
     * One-off outcomes for the UI. InputError carries a list, so several validation messages can
     * arrive at once.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText) : ResultEvent()
        data class InputError(val messages: List<UiText>) : ResultEvent()
        data class SessionExpired(val message: UiText) : ResultEvent()
        data class SubmitSuccess(val message: UiText) : ResultEvent()
    }
}
