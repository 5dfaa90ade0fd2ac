/*
 * Loads the signed-in user's wallet balances into Compose state and reports problems as one-off
 * events. Both creation and each LoadData event run retrieveData, which reads the user and
 * collects the balance flow in viewModelScope. Loading sets isLoading, and every other result
 * clears it. Success also copies in the balances and total, while session expiry and other errors
 * are sent through a Channel exposed as a flow. Without a user, no request is made and only
 * SessionExpired is sent.
 */
package my.com.mellevex.aboveconnect.feature.user.tokens.presentation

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
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.tokens.domain.use_case.RetrieveWalletBalanceUseCase

@HiltViewModel
class TokensViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val retrieveWalletBalanceUseCase: RetrieveWalletBalanceUseCase
): BaseViewModel(){

    private val _state = mutableStateOf(TokensState())
    val state: MutableState<TokensState> = _state

    /**
     * Created with the default rendezvous capacity, so each send suspends until a collector takes
     * the event, pausing the balance collection meanwhile.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    init {
        retrieveData()
    }

    fun onEvent(event: TokenEvent) {
        when(event) {
            TokenEvent.LoadData -> {
                // Each call launches another collection alongside any started earlier.
                retrieveData()
            }
        }
    }

    private fun retrieveData() {
        val user = userUseCase.getUser()

        // A null user skips the request and only emits SessionExpired.
        user?.let {
            retrieveWalletBalanceUseCase(user).onEach { result ->
                when (result) {
                    is DataResult.AuthFailed -> {
                        _state.value = state.value.copy(
                            isLoading = false
                        )

                        _channel.send(
                            ResultEvent.SessionExpired(
                                result.message ?: UiText.UnknownError
                            )
                        )
                    }
                    is DataResult.Error, is DataResult.Failed -> {
                        _state.value = state.value.copy(
                            isLoading = false
                        )

                        _channel.send(
                            ResultEvent.ShowSnackbar(
                                result.message ?: UiText.UnknownError
                            )
                        )
                    }
                    is DataResult.Loading -> {
                        _state.value = state.value.copy(
                            isLoading = true
                        )
                    }
                    is DataResult.Success -> {
                        // isLoading is cleared before the data check, so it is cleared even when a
                        // null payload leads to the generic snackbar.
                        _state.value = state.value.copy(
                            isLoading = false
                        )

                        result.data?.let { tokensResponse ->
                            _state.value = state.value.copy(
                                balances = ArrayList(tokensResponse.balance),
                                totalBalance = tokensResponse.totalBalance
                            )
                        } ?: _channel.send(
                            ResultEvent.ShowSnackbar(
                                UiText.UnknownError
                            )
                        )
                    }
                }
            }.launchIn(viewModelScope)
        } ?: viewModelScope.launch {
            // Wrapped in launch because send suspends and retrieveData is not a suspend function.
            _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
        }
    }

    /**
     * One-off UI events: a snackbar message, or session expiry with its message.
     */
    sealed class ResultEvent{
        data class ShowSnackbar(val message: UiText): ResultEvent()
        data class SessionExpired(val message: UiText): ResultEvent()
    }
}
