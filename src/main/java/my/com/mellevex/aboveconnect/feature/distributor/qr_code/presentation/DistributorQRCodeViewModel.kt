/*
 * Turns a JSON-encoded Event into QR screen state, with the current user's name added. onEvent
 * parses the JSON with Gson, then launches loadEvent on viewModelScope. loadEvent sends a snackbar
 * result when there is no Event, and otherwise calls retrieveData. retrieveData looks up the user:
 * with no user it sends SessionExpired, and with a user it copies the name, the QR picture URL and
 * the Event into state. One-shot results go through the channel, and lasting data goes through
 * state.
 */
package my.com.mellevex.aboveconnect.feature.distributor.qr_code.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText

class DistributorQRCodeViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
) : BaseViewModel() {
    //region state
    private val _state: MutableState<DistributorQRCodeState> = mutableStateOf(
        DistributorQRCodeState()
    )
    val state: MutableState<DistributorQRCodeState> = _state
    //endregion
    //region channel
    private val _channel = Channel<ResultEvent>()
    /**
     * receiveAsFlow gives each result to just one collector. The channel has no buffer, so each
     * send suspends until the UI collects it.
     */
    val channel = _channel.receiveAsFlow()
    //endregion
    fun onEvent(event: DistributorQRCodeEvent){
        when(event){
            is DistributorQRCodeEvent.LoadEvent ->{
                val item = when{
                    // The anonymous TypeToken subclass supplies the Type that Gson needs to build
                    // an Event.
                    event.json != null -> Gson().fromJson<Event>(event.json,object :TypeToken<Event>(){}.type)
                    else -> null
                }
                // Parsing runs right away on the caller's thread; only loadEvent needs a
                // coroutine, because send suspends.
                viewModelScope.launch {
                    loadEvent(item)
                }
            }
        }
    }
    //region object
    private suspend fun loadEvent(event: Event?){
        when(event){
            null ->{
                _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
            }
            else ->{
                retrieveData(event)
            }
        }
    }
    //endregion
    //region function
    private fun retrieveData(event: Event){
        // A null user is treated as an expired session rather than as a load failure.
        val user = userUseCase.getUser.invoke()
        when(user){
            null ->{
                // retrieveData is not a suspend function, so sending needs a coroutine of its own.
                viewModelScope.launch {
                    _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
                }
            }
            else -> {
                // copy leaves isLoading at its current value.
                _state.value = _state.value.copy(
                    distributorName = user.name,
                    qrCodeUrl = event.qrCodePictureUrl,
                    event = event
                )
            }
        }
    }
    //endregion
    //region result event
    sealed class ResultEvent{
        data class ShowSnackbar(val message: UiText): ResultEvent()
        data class SessionExpired(val message: UiText): ResultEvent()
    }
    //endregion
}
