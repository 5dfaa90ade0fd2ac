/*
 * Drives the organiser's ticket info screen. The screen sends OrganiserTicketInfoEvent values to
 * onEvent, which parses the event and ticket passed in as JSON, loads the ticket's details through
 * the retrieve use case, and later sells the ticket to a recipient username through the sell use
 * case. Results land in two places: lasting screen data and the loading flag go into the Compose
 * state, while one-off outcomes such as snackbars, session expiry and sale success go through a
 * channel. Selling depends on loading having finished first, because submit reads the event and
 * ticket that retrieveData stored in state.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_info.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.Ticket
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.ticket_info.domain.use_case.OrganiserRetrieveTicketInfoUseCase
import my.com.mellevex.aboveconnect.feature.organiser.ticket_info.domain.use_case.OrganiserSellTicketInfoUseCase

class OrganiserTicketInfoViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val validateStandardInput: ValidateStandardInput,
    private val retrieveTicketInfoUseCase: OrganiserRetrieveTicketInfoUseCase,
    private val sellTicketInfoUseCase: OrganiserSellTicketInfoUseCase
) : BaseViewModel() {
    /**
     * Every update replaces the whole state with a copy, so Compose sees a new value and
     * recomposes. Both names point at the same MutableState object.
     */
    private val _state: MutableState<OrganiserTicketInfoState> = mutableStateOf(OrganiserTicketInfoState())
    val state: MutableState<OrganiserTicketInfoState> = _state

    /**
     * A default Channel has no buffer, so each send suspends until the screen collects it.
     * receiveAsFlow hands each ResultEvent to only one collector, once, which is why every send
     * here runs inside a coroutine.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    fun onEvent(event: OrganiserTicketInfoEvent){
        when(event){
            is OrganiserTicketInfoEvent.LoadData -> {
                // Each JSON string is parsed only when it is present. A null argument leaves the
                // object null, and loadData then turns that into the load failure snackbar.
                val receivedEvent: Event? = event.eventJson?.let{
                    Gson().fromJson<Event?>(
                        it,
                        object : TypeToken<Event>() {}.type
                    )
                }

                val receivedTicket: Ticket? = event.ticketJson?.let{
                    Gson().fromJson<Ticket?>(
                        it,
                        object : TypeToken<Ticket>() {}.type
                    )
                }

                // loadData can suspend on the channel send, so it needs a coroutine even though
                // retrieveData itself only starts a flow collection.
                viewModelScope.launch{
                    loadData(receivedEvent, receivedTicket)
                }
            }
            is OrganiserTicketInfoEvent.EnteredRecipientUsername -> {
                // Clearing targetUserNameError on every edit removes the field error as soon as the
                // user starts correcting the name.
                _state.value = _state.value.copy(
                    targetUserName = event.value,
                    targetUserNameError = UiText.Empty
                )
            }
            is OrganiserTicketInfoEvent.SellTicket -> {
                // Validation reads the current state synchronously, so a blank recipient name
                // stops here and no sell request is made.
                val validateFieldResult = validateFields()
                if(validateFieldResult){
                    submit()
                }
            }
        }
    }

    private suspend fun loadData(event: Event?, ticket: Ticket?){
        // Both objects are required because the retrieve call needs the event id and the ticket id
        // together.
        if(event != null && ticket != null) {
            retrieveData(event, ticket)
        }
        else{
            _channel.send(
                ResultEvent.ShowSnackbar(
                    UiText.StringResource(R.string.load_data_fail)
                )
            )
        }
    }

    private fun validateFields() : Boolean{
        // The error text passed in is what the result carries back when the name fails the
        // standard input check. It is then used for both the field error and the snackbar.
        val validateResult = validateStandardInput(_state.value.targetUserName, UiText.StringResource(R.string.recipient_username_empty))

        if(!validateResult.valid){
            _state.value = _state.value.copy(
                targetUserNameError = validateResult.errorMessage
            )
            // The snackbar is sent from a launched coroutine so this function can return its
            // answer at once, instead of waiting for the screen to receive the event.
            viewModelScope.launch {
                _channel.send(ResultEvent.ShowSnackbar(validateResult.errorMessage))
            }
        }

        return validateResult.valid
    }

    private fun retrieveData(event: Event, ticket: Ticket){
        // Without a stored user, no request is made and the screen is told the session expired
        // instead.
        userUseCase.getUser()?.let {
            // launchIn ties the collection to viewModelScope, so it stops when the ViewModel is
            // cleared. Each call to retrieveData starts a fresh collection.
            retrieveTicketInfoUseCase(it, event.id, ticket.id).onEach { result ->
                when(result){
                    is DataResult.Success -> {
                        _state.value = _state.value.copy(
                            isLoading = false
                        )
                        // The loaded ticket info and the event are kept in state because submit
                        // later reads event.id and the ticket's serialNo from there.
                        result.data?.ticketInfo?.let{
                            _state.value = _state.value.copy(
                                name = it.serialNo,
                                type = it.typeName,
                                tag = it.tableTag,
                                status = it.status,
                                soldBy = it.sellerUserName,
                                purchasedBy = it.purchaserUserFullName,
                                purchasedDate = it.createdDate,
                                ticket = it,
                                event = event,
                                isLoading = false
                            )
                        } ?: run {
                            // A success that carries no ticket info is still reported to the user,
                            // with the generic unknown error message.
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }
                    is DataResult.Failed -> {
                        _state.value = _state.value.copy(
                            isLoading = false
                        )
                        // When the failure carries no message of its own, UiText.UnknownError is
                        // shown instead.
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(
                            isLoading = false
                        )
                        // AuthFailed is the only result that sends SessionExpired rather than a
                        // snackbar, so the screen can handle a lost login separately.
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Error -> {
                        _state.value = _state.value.copy(
                            isLoading = false
                        )
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Loading -> {
                        // Loading only raises the flag, and every other result lowers it again.
                        _state.value = _state.value.copy(
                            isLoading = true
                        )
                    }
                }
            }.launchIn(viewModelScope)
        }
            ?: kotlin.run {
                viewModelScope.launch {
                    _channel.send(
                        ResultEvent.SessionExpired(
                            UiText.SessionExpired
                        )
                    )
                }
            }
    }

    private fun submit() {
        val user = userUseCase.getUser()
        val event = _state.value.event
        // A missing stored user falls through to the SessionExpired event below, while ticket info
        // that has not loaded yet shows the load failure snackbar instead.
        if(user != null && event != null){
            // The sale uses the recipient name as typed into state and the serial number of the
            // ticket loaded earlier. Each SellTicket that passes validation starts its own
            // collection of this flow.
            sellTicketInfoUseCase(user, event.id, _state.value.targetUserName, _state.value.ticket!!.serialNo).onEach { result ->
                when (result) {
                    is DataResult.Success -> {
                        _state.value = _state.value.copy(
                            isLoading = false
                        )
                        result.data?.let {
                            val status = it.ticketSellStatus.status
                            val message = it.ticketSellStatus.message
                            // Only the status "YES" counts as a completed sale and sends
                            // SubmitSuccess. Any other status shows the server's message in a
                            // snackbar instead.
                            if(status == "YES"){
                                _channel.send(
                                    ResultEvent.SubmitSuccess(
                                        UiText.DynamicText(message)
                                    )
                                )
                            }
                            else{
                                _channel.send(ResultEvent.ShowSnackbar(UiText.DynamicText(message)))
                            }
                        } ?: run {
                            // A success with no body falls back to the generic unknown error
                            // snackbar.
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }
                    is DataResult.Failed -> {
                        _state.value = _state.value.copy(
                            isLoading = false
                        )
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(
                            isLoading = false
                        )
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Error -> {
                        _state.value = _state.value.copy(
                            isLoading = false
                        )
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Loading -> {
                        _state.value = _state.value.copy(
                            isLoading = true
                        )
                    }
                }
            }.launchIn(viewModelScope)
        }
        else{
            // The user is checked first, so when both the user and the event are missing, session
            // expiry is reported rather than the load failure.
            viewModelScope.launch {
                _channel.send(
                    if(user == null) ResultEvent.SessionExpired(
                        UiText.SessionExpired
                    )
                    else ResultEvent.ShowSnackbar(
                        UiText.StringResource(R.string.load_data_fail)
                    )
                )
            }
        }
    }

    /**
     * These are the outcomes sent through the channel. Each carries the UiText to show, and which
     * variant is sent decides how the screen reports the outcome.
     */
    sealed class ResultEvent{
        data class ShowSnackbar(val message: UiText): ResultEvent()
        data class SessionExpired(val message: UiText): ResultEvent()
        data class SubmitSuccess(val message: UiText): ResultEvent()
    }
}
