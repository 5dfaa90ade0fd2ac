/*
 * Runs the add-distributor screen: holds a Compose state with the username, its error, the loaded
 * event and a loading flag, and reacts to UI events passed to onEvent. A LoadEvent parses an Event
 * from JSON into state, and a later Submit validates the username, then calls the add use case for
 * the current user and that event. Outcomes reach the UI as one-shot ResultEvent values over a
 * channel rather than through state. Submit only reaches the server after a LoadEvent has stored
 * an event; without one it reports an expired session.
 */
package my.com.mellevex.aboveconnect.feature.distributor.add_distributor.presentation

import androidx.compose.runtime.MutableState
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
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.distributor.add_distributor.domain.use_case.DistributorAddDistributorUseCase

class DistributorAddDistributorViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val validateStandardInput: ValidateStandardInput,
    private val distributorAddDistributorUseCase: DistributorAddDistributorUseCase
): BaseViewModel(){
    private val _state = mutableStateOf(DistributorAddDistributorState())
    val state: MutableState<DistributorAddDistributorState> = _state

    /**
     * Default rendezvous channel: each send suspends until the UI collects it, and receiveAsFlow
     * hands each event to only one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    fun onEvent(event: DistributorAddDistributorEvent){
        when(event){
            is DistributorAddDistributorEvent.EnteredUserName ->{
                // Typing clears the previous username error, so it shows only until the next edit.
                _state.value = _state.value.copy(
                    username = event.value,
                    usernameError = UiText.Empty
                )
            }

            is DistributorAddDistributorEvent.Submit ->{
                // validateFields also writes the field error and may send InputError, so a failed
                // check still gives feedback.
                if (validateFields()) submit()
            }

            is DistributorAddDistributorEvent.LoadEvent -> {
                // The JSON is read as a serialized Event; a null string becomes a null event,
                // which loadEvent reports as a load failure instead of storing it.
                val jsonEvent = event.json
                val parsedEvent = if (jsonEvent != null){
                    val eventType = object : TypeToken<Event>(){}.type
                    Gson().fromJson<Event?>(jsonEvent, eventType)
                }else null
                // Launched because loadEvent may suspend on the channel send while onEvent is not
                // a suspend function.
                viewModelScope.launch {
                    loadEvent(parsedEvent)
                }
            }
        }
    }

    private fun validateFields(): Boolean {
        val validateUserName = validateStandardInput(
            input = _state.value.username,
            errorMessage = UiText.StringResource(R.string.distributor_username_empty)
        )
        // Only the failing case touches state or the channel; a valid username returns true with
        // no side effects.
        if (!validateUserName.valid) {
            _state.value = _state.value.copy(
                usernameError = validateUserName.errorMessage
            )
            // Empty messages are dropped, so an invalid result whose message is Empty marks the
            // field but sends no InputError.
            val inputErrorList = listOf(
                validateUserName.errorMessage
            ).filter { it != UiText.Empty }
            if (inputErrorList.isNotEmpty()) {
                viewModelScope.launch {
                    _channel.send(ResultEvent.InputError(inputErrorList))
                }
            }
        }
        return validateUserName.valid
    }

    private fun submit() {
        // Both the signed-in user and a loaded event are needed; if either is null the else branch
        // reports an expired session, even when only the event is missing.
        val user = userUseCase.getUser()
        val event = _state.value.event
        when {
            user != null && event != null -> {
                // The returned flow is collected in viewModelScope, and each emission updates
                // isLoading, so Loading shows progress and every other result clears it.
                distributorAddDistributorUseCase(
                    user = user,
                    eventId = event.id,
                    distributorUserName = _state.value.username
                ).onEach {
                    when (it){
                        is DataResult.Loading ->{
                            _state.value = _state.value.copy(
                                isLoading = true
                            )
                        }
                        is DataResult.Success ->{
                            _state.value = _state.value.copy(
                                isLoading = false
                            )
                            val data = it.data
                            // A success without a body has no status to check and is shown as an
                            // unknown error.
                            if (data != null){
                                // The status is compared as an exact string; any other value, with
                                // its server message, goes to a snackbar and the screen stays
                                // open.
                                val status = data.addStatus.status
                                val message = data.addStatus.message
                                // The server reports a successful add with status "YES"
                                when(status){
                                    "YES" -> _channel.send(
                                        ResultEvent.SubmitSuccess(
                                            message = UiText.DynamicText(message)
                                        )
                                    )
                                    else -> _channel.send(
                                        ResultEvent.ShowSnackbar(
                                            message = UiText.DynamicText(message)
                                        )
                                    )
                                }
                            }else{
                                _channel.send(
                                    ResultEvent.ShowSnackbar(
                                        message = UiText.UnknownError
                                    )
                                )
                            }
                        }
                        is DataResult.AuthFailed ->{
                            _state.value = _state.value.copy(
                                isLoading = false
                            )
                            // An auth failure becomes SessionExpired, using the result's message
                            // when present and UnknownError otherwise.
                            _channel.send(
                                ResultEvent.SessionExpired(
                                    message = it.message ?: UiText.UnknownError
                                )
                            )
                        }
                        else ->{
                            // Covers every remaining DataResult case, shown as a snackbar with its
                            // message or UnknownError.
                            _state.value = _state.value.copy(
                                isLoading = false
                            )
                            _channel.send(
                                ResultEvent.ShowSnackbar(
                                    message = it.message ?: UiText.UnknownError
                                )
                            )
                        }
                    }
                }.launchIn(viewModelScope)
            }
            else -> {
                // Launched because submit is not suspending while send can suspend until the UI
                // collects.
                viewModelScope.launch {
                    _channel.send(
                        ResultEvent.SessionExpired(
                            message = UiText.SessionExpired
                        )
                    )
                }
            }
        }
    }

    /**
     * Stores a parsed event so submit can use its id; a null event leaves the state unchanged and
     * only shows the load failure message.
     */
    private suspend fun loadEvent(event : Event?){
        if (event != null) {
            _state.value = _state.value.copy(
                event = event
            )
        } else {
            _channel.send(
                ResultEvent.ShowSnackbar(
                    message = UiText.StringResource(R.string.load_data_fail)
                )
            )
        }
    }

    /**
     * One-shot outcomes for the UI: field errors, an expired session, a successful add, or a
     * message to show.
     */
    sealed class ResultEvent{
        data class InputError(val messages: List<UiText>): ResultEvent()
        data class SessionExpired(val message: UiText): ResultEvent()
        data class SubmitSuccess(val message: UiText): ResultEvent()
        data class ShowSnackbar(val message: UiText): ResultEvent()
    }
}
