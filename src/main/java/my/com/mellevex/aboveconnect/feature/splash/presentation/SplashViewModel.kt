/*
 * Drives the splash screen by holding denied permissions in a queue inside the state and, once
 * that queue is empty, fetching the general profile. The fetch stores the countries and reports
 * one outcome: no session, has session, session expired or failure. The Compose state carries the
 * dialog queue and the offline flag. The channel carries one-shot results, each taken by a single
 * collector.
 */
package my.com.mellevex.aboveconnect.feature.splash.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.use_case.country.CountryUseCase
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.splash.domain.use_case.GeneralProfileUseCase

class SplashViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val countryUseCase: CountryUseCase,
    private val generalProfileUseCase: GeneralProfileUseCase
) : BaseViewModel() {

    private val _state = mutableStateOf(SplashState())
    val state: MutableState<SplashState> = _state

    /**
     * Default rendezvous channel: each send suspends until a collector receives it.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    fun onEvent(event: SplashEvent) {
        when (event) {
            is SplashEvent.DismissDialog -> {
                // removeAt(0) on an empty list would throw, so the head is dropped only when
                // present.
                if (_state.value.visiblePermissionDialogQueue.isNotEmpty()) {
                    _state.value.visiblePermissionDialogQueue.removeAt(0)
                }
                viewModelScope.launch {
                    // send suspends, so it runs in a coroutine; the screen reacts by asking for
                    // permissions again.
                    _channel.send(ResultEvent.FetchPermission)
                }
            }

            is SplashEvent.OnPermissionResult -> {
                // A grant clears the entry, and a denial adds it only once. For example, denying
                // the same permission twice still leaves one entry in the queue.
                if (event.isGranted) {
                    _state.value.visiblePermissionDialogQueue.remove(event.permission)
                } else if (!_state.value.visiblePermissionDialogQueue.contains(event.permission)) {
                    _state.value.visiblePermissionDialogQueue.add(event.permission)
                }
                // Checked after both grants and denials, so the fetch starts only when no denied
                // permission is left.
                if (_state.value.visiblePermissionDialogQueue.isEmpty()) {
                    retrieveGeneralProfile()
                }
            }
        }
    }

    /**
     * The fetch in flight: each permission of one request reports on its own, and all but the
     * first find it running.
     */
    private var profileJob: Job? = null

    private fun retrieveGeneralProfile() {
        // A finished job does not block, so a later empty queue can start a new fetch.
        if (profileJob?.isActive == true) return
        profileJob = generalProfileUseCase().onEach {
            when (it) {
                is DataResult.Success -> {
                    if (it.data != null) {
                        // Countries are saved before the session check, so they are stored in both
                        // branches.
                        countryUseCase.saveCountries(it.data.generalProfile.countries)
                        if (userUseCase.getUser() == null) {
                            viewModelScope.launch {
                                _channel.send(ResultEvent.NoSession)
                            }
                        } else {
                            // The onEach block is suspending, so send is called directly here.
                            _channel.send(ResultEvent.HasSession)
                        }
                    } else {
                        _channel.send(ResultEvent.RetrieveFailed(UiText.UnknownError))
                    }
                }

                is DataResult.AuthFailed -> {
                    // Without a message, the generic session-expired text is used.
                    _channel.send(ResultEvent.SessionExpired(it.message ?: UiText.SessionExpired))
                }

                is DataResult.Error, is DataResult.Failed -> {
                    // The offline flag is set before the failure is sent, so the screen sees it
                    // while handling the event.
                    _state.value = _state.value.copy(isOffline = true)

                    _channel.send(ResultEvent.RetrieveFailed(it.message ?: UiText.UnknownError))
                }

                is DataResult.Loading -> {}
            }
        }.launchIn(viewModelScope)
    }

    sealed class ResultEvent {
        data object FetchPermission : ResultEvent()
        data object NoSession : ResultEvent()
        data object HasSession : ResultEvent()
        data class SessionExpired(val message: UiText) : ResultEvent()
        data class RetrieveFailed(val message: UiText) : ResultEvent()
    }
}
