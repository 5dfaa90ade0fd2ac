/*
 * Loads the home screen for the signed-in user. On a LoadData event it reads the current user,
 * builds the slide URL from it, then collects the home-data flow in viewModelScope. Each
 * DataResult is folded into the Compose-observed HomeState. One-off snackbar or session-expired
 * events are pushed through a channel that the UI collects. With no user, only a session-expired
 * event is sent.
 */
package my.com.mellevex.aboveconnect.feature.user.home.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.home.domain.use_case.RetrieveHomeDataUseCase

class HomeViewModel @Inject constructor(
  private val userUseCase: UserUseCase,
  private val retrieveHomeDataUseCase: RetrieveHomeDataUseCase
) : BaseViewModel() {
  private val _state = mutableStateOf(HomeState())
  val state: MutableState<HomeState> = _state

  /**
   * A default Channel is rendezvous, so each send suspends until the UI receives it, and
   * receiveAsFlow delivers each event to one collector only.
   */
  private val _channel = Channel<ResultEvent>()
  val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

  fun onEvent(event: HomeEvent) {
    when (event) {
      HomeEvent.LoadData -> retrieveData()
    }
  }

  private fun retrieveData() {
    val user = userUseCase.getUser.invoke()

    if (user != null) {
      // The slide URL carries the user's id and token as query parameters
      _state.value =
        _state.value.copy(slideUrl = HomeState().slideUrl + "u=${user.id}&s=${user.token}&id=")

      // The collection lives in viewModelScope, so it ends when the view model is cleared; each
      // call launches a separate collection.
      retrieveHomeDataUseCase.invoke(user).onEach { result ->
        when (result) {
          is DataResult.Success -> {
            // Loading is cleared before the null check, so a missing payload still resets the flag
            // before the unknown-error snackbar is sent.
            _state.value = _state.value.copy(isLoading = false)

            if (result.data != null) {
              val home = result.data
              _state.value = _state.value.copy(
                name = home.welcomeBox.personName,
                welcomeMessage = home.welcomeBox.welcomeMessage,
                eventIdToView = home.welcomeBox.eventIdToView,
                slides = home.slide
              )
            } else {
              _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
            }
          }
          is DataResult.Error, is DataResult.Failed -> {
            _state.value = _state.value.copy(isLoading = false)
            // Falls back to UnknownError when the result carries no message.
            _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
          }
          is DataResult.Loading -> {
            _state.value = _state.value.copy(isLoading = true)
          }
          is DataResult.AuthFailed -> {
            _state.value = _state.value.copy(isLoading = false)
            // AuthFailed goes to SessionExpired instead of a snackbar, so the UI can react to the
            // expired session.
            _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
          }
        }
      }.launchIn(viewModelScope)
    } else {
      // send is a suspend call, so a coroutine is needed even for this single event.
      viewModelScope.launch {
        _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
      }
    }
  }

  /**
   * One-off UI events, kept apart from the persistent HomeState.
   */
  sealed class ResultEvent {
    data class ShowSnackbar(val message: UiText) : ResultEvent()
    data class SessionExpired(val message: UiText) : ResultEvent()
    data class NavigateEvent(val route: Screen) : ResultEvent()
  }
}
