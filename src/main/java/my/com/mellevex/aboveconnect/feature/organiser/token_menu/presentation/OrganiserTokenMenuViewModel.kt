/*
 * Drives the organiser's token menu screen. It decodes an event passed as JSON, fetches that
 * event's setup data from the server, and flips the event's active status on request. Both paths
 * take the signed-in user from UserUseCase, collect a DataResult flow in viewModelScope, and fold
 * each result into one Compose state holder. One-off outcomes, snackbar text and session expiry,
 * go out through a channel. The toggle path reads the event and the isActive flag stored in state,
 * so a load must succeed before a toggle can reach the server.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_menu.presentation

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
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.domain.use_case.OrganiserTokenRetrieveEventUseCase
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.domain.use_case.OrganiserTokenToggleStatusUseCase

class OrganiserTokenMenuViewModel @Inject constructor (
    private val userUseCase: UserUseCase,
    private val organiserRetrieveEventUseCase: OrganiserTokenRetrieveEventUseCase,
    private val organiserToggleStatusUseCase: OrganiserTokenToggleStatusUseCase
) : BaseViewModel() {

    /**
     * Single source of screen data; every update replaces it with a copy, so Compose sees a new
     * value each time.
     */
    private val _state = mutableStateOf(OrganiserTokenMenuState())
    val state: MutableState<OrganiserTokenMenuState> = _state

    /**
     * A default Channel has no buffer, so each send suspends until the screen's collector takes
     * the event, and receiveAsFlow hands each event to only one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    fun onEvent(event: OrganiserTokenMenuEvent) {
        when(event) {
            is OrganiserTokenMenuEvent.LoadEvent -> {
                // A null json skips parsing and leaves jsonEvent null, which loadEvent turns into
                // the load-failure snackbar.
                val jsonEvent: Event? = event.json?.run {
                    Gson().fromJson(this, object : TypeToken<Event>() {}.type)
                }

                // loadEvent may call the suspending send, so it runs in a coroutine tied to the
                // ViewModel's lifetime.
                viewModelScope.launch {
                    loadEvent(jsonEvent)
                }
            }
            is OrganiserTokenMenuEvent.OnToggleStatus -> {
                // The switch is flipped in state before the request. toggleStatus then reads
                // isActive to choose the status it sends, so this order matters.
                _state.value = _state.value.copy(
                    isActive = event.status
                )

                toggleStatus()
            }
        }
    }

    /**
     * Suspends because the failure branch sends on the rendezvous channel.
     */
    private suspend fun loadEvent(event: Event?) {
        if (event != null) {
            retrieveData(event)
        } else {
            _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
        }
    }

    /**
     * Starts a new collection of the retrieve flow on each call. Loading, Failed, Error and
     * AuthFailed only touch isLoading and the channel; Success fills the screen fields.
     */
    private fun retrieveData(event: Event) {
        // With no stored user, the whole request is skipped and a session-expired event is sent
        // instead.
        userUseCase.getUser()?.let { user ->
           organiserRetrieveEventUseCase(user, event.id).onEach { result ->
               when(result) {
                   is DataResult.Failed -> {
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

                   is DataResult.Success -> {
                       _state.value = _state.value.copy(
                           isLoading = false
                       )

                       // A Success that carries no data is reported as an unknown error.
                       result.data?.let { data ->
                           val percentage = data.setupProgress.percentageBar.run {
                               // An empty percentage string counts as zero, so "" gives 0f and
                               // "45" gives 45f, which becomes 0.45 below.
                               val value: String = if (this.isEmpty()) "0" else this

                               value.toFloat()
                           }

                           // An empty stage string likewise counts as stage 0.
                           val currentStage = data.setupProgress.currentStage.run {
                               val value: String = if (this.isEmpty()) "0" else this

                               value.toInt()
                           }

                           // Percentage to a 0..1 fraction for the progress bar
                           val currentProgressBar = if (percentage != 0f) percentage / 100 else percentage

                           // Keys are string resource ids for the menu entries, so the screen can
                           // look up the pending hint text for each entry.
                           val iconTextHints: HashMap<Int, String> = hashMapOf(
                               R.string.event_setting to data.iconRedTextHints.eventSetting,
                               R.string.organisation_setting to data.iconRedTextHints.organisationSetting,
                               R.string.photo_gallery to data.iconRedTextHints.photoGallery,
                               R.string.purchase_token_plan to data.iconRedTextHints.purchaseTokenPlan,
                               R.string.manage_distributors to data.iconRedTextHints.manageDistributors,
                               R.string.manage_merchants to data.iconRedTextHints.manageMerchants
                           )

                           // The event counts as active only when its status is exactly "ACTIVE".
                           // The report URL carries the user id, the user token and the event id
                           // as query parameters.
                           _state.value = _state.value.copy(
                               name = data.event.name,
                               shortDescription = data.event.tagline,
                               remark = data.setupProgress.remark,
                               progress = currentProgressBar,
                               currentStep = currentStage,
                               steps = ArrayList(data.setupProgress.stageList),
                               pendingMap = iconTextHints,
                               isActive = data.event.status == "ACTIVE",
                               reportUrl = "${API_URL}html_organiser_report_menu.php?u=${user.id}&s=${user.token}&e=${data.event.id}",
                               event = data.event
                           )
                       } ?: run {
                           _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                       }
                   }

                   is DataResult.AuthFailed -> {
                       _state.value = _state.value.copy(
                           isLoading = false
                       )

                       // An auth failure is sent as SessionExpired rather than a snackbar, so the
                       // screen can treat it differently.
                       _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                   }

                   is DataResult.Error -> {
                       _state.value = _state.value.copy(
                           isLoading = false
                       )

                       _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                   }
               }
           }.launchIn(viewModelScope)
        } ?: run {
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * Sends the status already written to state by onEvent. A refusal or failure flips isActive
     * back, so the switch returns to its previous position.
     */
    private fun toggleStatus() {
        // A missing user or a missing event both end up in the session-expired branch
        userUseCase.getUser()?.let { user ->
            val event = _state.value.event

            // For example, after the user switches the event off, isActive is false and "INACTIVE"
            // is sent.
            val activeStatus = if (_state.value.isActive) "ACTIVE" else "INACTIVE"

            event?.let {
                // The event id comes from the event stored by the last successful load.
                organiserToggleStatusUseCase(user, event.id, activeStatus).onEach { result ->
                    when(result) {
                        is DataResult.Error -> {
                            // Error and Failed both undo the optimistic flip made in onEvent
                            // before the message is shown.
                            _state.value = _state.value.copy(
                                isActive = !_state.value.isActive,
                                isLoading = false
                            )

                            _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                        }

                        is DataResult.Failed -> {
                            _state.value = _state.value.copy(
                                isActive = !_state.value.isActive,
                                isLoading = false
                            )

                            _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                        }

                        is DataResult.Loading -> {
                            _state.value = _state.value.copy(
                                isLoading = true
                            )
                        }

                        is DataResult.Success -> {
                            _state.value = _state.value.copy(
                                isLoading = false
                            )

                            // A success without data leaves isActive as flipped and only shows an
                            // unknown-error snackbar.
                            result.data?.let { data ->
                                val status = data.toggleStatus.status.run {
                                    // The server confirms the change only with the exact text
                                    // "YES"; any other value counts as refused.
                                    this == "YES"
                                }

                                val message = data.toggleStatus.message

                                // On confirmation, the stored event's status is updated to match
                                // the switch, so both agree until the next load.
                                if (status) {
                                    _state.value = _state.value.copy(
                                        event = _state.value.event?.copy(
                                            status = activeStatus
                                        )
                                    )
                                } else {
                                    // When the server refuses, the switch is flipped back to its
                                    // state before the tap.
                                    _state.value = _state.value.copy(
                                        isActive = !_state.value.isActive
                                    )
                                }

                                // The server's own message is shown whether the change was
                                // accepted or refused.
                                _channel.send(ResultEvent.ShowSnackbar(UiText.DynamicText(message)))
                            } ?: run {
                                _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                            }
                        }

                        is DataResult.AuthFailed -> {
                            _state.value = _state.value.copy(
                                isLoading = false
                            )

                            _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                        }
                    }
                }.launchIn(viewModelScope)
            }
        } ?: run {
            // Sent from a new coroutine because this function is not suspending.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * One-off outcomes for the screen, as opposed to the persistent state. SessionExpired is used
     * both for auth failures and for a missing stored user.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText): ResultEvent()
        data class SessionExpired(val message: UiText): ResultEvent()
    }
}
