/*
 * Runs an organiser's photo gallery for one event: it loads the event's photos, adds new photos
 * from the camera or the device gallery, and marks or removes a photo the organiser long-clicks.
 * Screen events enter through onEvent, which replaces the single Compose state object and sends
 * one-shot ResultEvents on a channel that the screen collects. Each server call is a use-case flow
 * collected in viewModelScope. Its DataResult stages become the isLoading or isSubmitting flags
 * and a snackbar or session-expired event, and a successful upload, mark or removal calls
 * retrieveData again to refresh the list. LoadEvent has to succeed first, because the later calls
 * read state.event, and retrieveData is the only place that sets it.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.presentation

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.domain.use_case.OrganiserMarkPhotoUseCase
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.domain.use_case.OrganiserRemovePhotoUseCase
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.domain.use_case.OrganiserRetrievePhotoEventUseCase
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.domain.use_case.OrganiserUploadPhotoUseCase

/**
 * Injected with the user lookup and one use case per server operation. All mutable screen data
 * lives in _state, and nothing else is kept between events.
 */
class OrganiserPhotoGalleryViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val organiserRetrievePhotoEventUseCase: OrganiserRetrievePhotoEventUseCase,
    private val organiserUploadPhotoUseCase: OrganiserUploadPhotoUseCase,
    private val organiserRemovePhotoUseCase: OrganiserRemovePhotoUseCase,
    private val organiserMarkPhotoUseCase: OrganiserMarkPhotoUseCase
) : BaseViewModel() {
    /**
     * Every update builds a new state with copy and assigns it, so Compose sees a changed value
     * and recomposes; other fields are carried over untouched.
     */
    private val _state = mutableStateOf(OrganiserPhotoGalleryState())
    val state: MutableState<OrganiserPhotoGalleryState> = _state

    /**
     * A Channel created with no capacity is a rendezvous channel, so each send suspends until the
     * screen's collector takes the event. receiveAsFlow hands each event to exactly one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    fun onEvent(event: OrganiserPhotoGalleryEvent) {
        when (event) {
            is OrganiserPhotoGalleryEvent.LoadEvent -> {
                // The event arrives as a JSON string. A null string yields a null Event, and
                // loadEvent turns that into the load-failure snackbar.
                val data = event.json
                val result = if (data != null) Gson().fromJson<Event>(data, object : TypeToken<Event>() {}.type) else null
                viewModelScope.launch {
                    loadEvent(result)
                }
            }
            is OrganiserPhotoGalleryEvent.ReloadEvent -> {
                viewModelScope.launch {
                    // Reload reuses the Event stored by the last successful retrieveData. If no
                    // load has succeeded yet, this is null and shows the load-failure snackbar
                    // again.
                    loadEvent(_state.value.event)
                }
            }
            is OrganiserPhotoGalleryEvent.DismissPermissionDialog -> {
                // Dismissing the explanation dialog hides it and asks the screen to run the
                // permission request again.
                _state.value = _state.value.copy(
                    isPermissionDialogVisible = false
                )
                viewModelScope.launch {
                    _channel.send(ResultEvent.FetchPermission)
                }
            }
            is OrganiserPhotoGalleryEvent.OnPermissionResult -> {
                // The dialog stays visible exactly while permission is denied, so a denial
                // re-shows it and a grant hides it.
                _state.value = _state.value.copy(
                    isPermissionDialogVisible = !event.isGranted
                )
                if (event.isGranted) {
                    // Temporary file the camera writes the captured photo into
                    val photoFile = File.createTempFile("temp_image_", ".jpg", event.context.cacheDir)
                    // The authority is the package name plus ".provider" and has to match a
                    // FileProvider the app declares for the cache directory. The resulting content
                    // Uri is what the camera writes into and what OnCameraCapture later reads
                    // back.
                    val photoUri: Uri = FileProvider.getUriForFile(event.context, "${event.context.packageName}.provider", photoFile)
                    _state.value = _state.value.copy(
                        photoUri = photoUri
                    )
                    // LaunchCamera is sent only after photoUri holds the new file's Uri, so the
                    // camera always has a target.
                    viewModelScope.launch {
                        _channel.send(ResultEvent.LaunchCamera)
                    }
                }
            }
            is OrganiserPhotoGalleryEvent.OnShowDialog -> {
                _state.value = _state.value.copy(
                    isDialogVisible = event.isVisible
                )
                // Closing the action dialog also leaves selection mode, so a later tap is not
                // treated as acting on the old selection.
                if (!event.isVisible) {
                    _state.value = _state.value.copy(
                        isSelectionMode = false
                    )
                }
            }
            is OrganiserPhotoGalleryEvent.OnCameraClick -> {
                // The camera path goes through the permission request first, while the gallery
                // path below launches the picker directly.
                _state.value = _state.value.copy(
                    isDialogVisible = false
                )
                viewModelScope.launch {
                    _channel.send(ResultEvent.FetchPermission)
                }
            }
            is OrganiserPhotoGalleryEvent.OnGalleryClick -> {
                _state.value = _state.value.copy(
                    isDialogVisible = false
                )
                viewModelScope.launch {
                    _channel.send(ResultEvent.LaunchPhotoGallery)
                }
            }
            is OrganiserPhotoGalleryEvent.OnImageChosen -> {
                // A cancelled picker gives a null uri, which clears photoUri and submits nothing.
                _state.value = _state.value.copy(
                    photoUri = event.uri
                )

                val uri = event.uri
                if (uri != null) {
                    submitPhoto(event.context)
                }
            }
            is OrganiserPhotoGalleryEvent.OnCameraCapture -> {
                // Camera capture submits whatever photoUri was stored when the camera was
                // launched.
                submitPhoto(event.context)
            }
            is OrganiserPhotoGalleryEvent.OnCancel -> {
                _state.value = _state.value.copy(
                    photoUri = null
                )
            }
            is OrganiserPhotoGalleryEvent.OnMarkPhoto -> {
                // copy leaves selectedPhotoUrl unchanged, so the read below still gets the photo
                // last long-clicked.
                _state.value = _state.value.copy(
                    isDialogVisible = false,
                    isSelectionMode = false
                )
                markPhoto(_state.value.selectedPhotoUrl)
            }
            is OrganiserPhotoGalleryEvent.OnRemovePhoto -> {
                _state.value = _state.value.copy(
                    isDialogVisible = false,
                    isSelectionMode = false
                )
                removePhoto(_state.value.selectedPhotoUrl)
            }
            is OrganiserPhotoGalleryEvent.OnPhotoLongClick -> {
                // Long-click is the only event that sets selectedPhotoUrl, and it opens the
                // mark/remove dialog in selection mode.
                _state.value = _state.value.copy(
                    selectedPhotoUrl = event.url,
                    isDialogVisible = true,
                    isSelectionMode = true
                )
            }
        }
    }

    /**
     * This is a suspend function because sending on the rendezvous channel suspends until the
     * screen collects.
     */
    private suspend fun loadEvent(event: Event?) {
        if (event != null) {
            retrieveData(event)
        } else {
            _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
        }
    }

    /**
     * Requires a stored user; without one the screen gets SessionExpired. Every call starts a new
     * collection with launchIn, so a refresh after an upload runs beside any earlier collection
     * that has not finished.
     */
    private fun retrieveData(event: Event) {
        val user = userUseCase.getUser()
        if (user != null) {
            organiserRetrievePhotoEventUseCase.invoke(user, event.id).onEach { result ->
                when (result) {
                    is DataResult.Success -> {
                        // Loading and result handling share isLoading. Success clears it first,
                        // then applies data, or sends an UnknownError snackbar when data is null.
                        _state.value = _state.value.copy(
                            isLoading = false
                        )
                        // isExpired is true only for the exact text "YES". For example, "yes" or
                        // "Y" gives false.
                        result.data?.let { data ->
                            _state.value = _state.value.copy(
                                photoUrlList = data.event.photoListUrl,
                                event = data.event,
                                isExpired = data.event.isExpired == "YES"
                            )
                        } ?: _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(
                            isLoading = false
                        )
                        // A server message is preferred, and UnknownError is used when the result
                        // carries none.
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Error, is DataResult.Failed -> {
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
        } else {
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    private fun submitPhoto(context: Context) {
        // The conversion reads the Uri's content through the Context. photoUri is cleared before
        // the upload starts whatever the outcome, so a retry needs a new capture or pick.
        val base64String = CommonUtils.uriToBase64(context, _state.value.photoUri)
        _state.value = _state.value.copy(
            photoUri = null
        )
        // A null result, for example when the Uri cannot be read, shows an UnknownError snackbar
        // and sends nothing to the server.
        if (base64String != null) {
            uploadPhoto(base64String)
        } else {
            viewModelScope.launch {
                _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
            }
        }
    }

    /**
     * Needs both the user and state.event. If either is missing the screen gets SessionExpired,
     * even when only the event has not loaded.
     */
    private fun uploadPhoto(base64: String) {
        val user = userUseCase.getUser()
        val event = _state.value.event
        // isSubmitting follows the flow: Loading sets it, and each final result clears it before
        // reacting.
        if (user != null && event != null) {
            organiserUploadPhotoUseCase.invoke(user, event.id, base64).onEach { result ->
                when (result) {
                    is DataResult.Success -> {
                        _state.value = _state.value.copy(
                            isSubmitting = false
                        )
                        result.data?.let { data ->
                            if (data.uploadStatus.status == "YES") {
                                _channel.send(ResultEvent.ShowSnackbar(UiText.DynamicText(data.uploadStatus.message)))
                                // The refresh runs retrieveData again, so isLoading toggles and
                                // photoUrlList, event and isExpired are replaced from the server.
                                retrieveData(event)
                            } else {
                                _channel.send(ResultEvent.ShowSnackbar(UiText.DynamicText(data.uploadStatus.message)))
                            }
                        } ?: _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(
                            isSubmitting = false
                        )
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Error, is DataResult.Failed -> {
                        _state.value = _state.value.copy(
                            isSubmitting = false
                        )
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Loading -> {
                        _state.value = _state.value.copy(
                            isSubmitting = true
                        )
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    private fun removePhoto(url: String) {
        val user = userUseCase.getUser()
        val event = _state.value.event
        // Same flow shape as uploadPhoto. Only the use case differs, and the removed photo
        // disappears from the list only through the refresh on a "YES" status.
        if (user != null && event != null) {
            // url is the last long-clicked photo, passed through unchanged.
            organiserRemovePhotoUseCase.invoke(user, event.id, url).onEach { result ->
                when (result) {
                    is DataResult.Success -> {
                        _state.value = _state.value.copy(
                            isSubmitting = false
                        )
                        result.data?.let { data ->
                            if (data.uploadStatus.status == "YES") {
                                _channel.send(ResultEvent.ShowSnackbar(UiText.DynamicText(data.uploadStatus.message)))
                                retrieveData(event)
                            } else {
                                _channel.send(ResultEvent.ShowSnackbar(UiText.DynamicText(data.uploadStatus.message)))
                            }
                        } ?: _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(
                            isSubmitting = false
                        )
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Error, is DataResult.Failed -> {
                        _state.value = _state.value.copy(
                            isSubmitting = false
                        )
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Loading -> {
                        _state.value = _state.value.copy(
                            isSubmitting = true
                        )
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * Marks the long-clicked photo. Results are handled exactly like removePhoto, including the
     * refresh on "YES" and SessionExpired when the user or event is missing.
     */
    private fun markPhoto(url: String) {
        val user = userUseCase.getUser()
        val event = _state.value.event
        if (user != null && event != null) {
            organiserMarkPhotoUseCase.invoke(user, event.id, url).onEach { result ->
                when (result) {
                    is DataResult.Success -> {
                        _state.value = _state.value.copy(
                            isSubmitting = false
                        )
                        result.data?.let { data ->
                            if (data.uploadStatus.status == "YES") {
                                _channel.send(ResultEvent.ShowSnackbar(UiText.DynamicText(data.uploadStatus.message)))
                                retrieveData(event)
                            } else {
                                _channel.send(ResultEvent.ShowSnackbar(UiText.DynamicText(data.uploadStatus.message)))
                            }
                        } ?: _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(
                            isSubmitting = false
                        )
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Error, is DataResult.Failed -> {
                        _state.value = _state.value.copy(
                            isSubmitting = false
                        )
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Loading -> {
                        _state.value = _state.value.copy(
                            isSubmitting = true
                        )
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * One-shot instructions for the screen that travel over the channel, as opposed to the
     * persistent values held in state.
     */
    sealed class ResultEvent {
        /**
         * Tells the screen to request the camera permission; its answer returns as
         * OnPermissionResult.
         */
        data object FetchPermission : ResultEvent()

        /**
         * Sent only after a granted permission has produced photoUri; the capture result returns
         * as OnCameraCapture.
         */
        data object LaunchCamera : ResultEvent()

        /**
         * Opens the picker; the chosen Uri, or null on cancel, returns as OnImageChosen.
         */
        data object LaunchPhotoGallery : ResultEvent()

        /**
         * Carries either a server message from an AuthFailed result or the generic session-expired
         * text when no user or event is available.
         */
        data class SessionExpired(val message: UiText) : ResultEvent()

        /**
         * Carries either a string resource, a server message wrapped as DynamicText, or
         * UnknownError.
         */
        data class ShowSnackbar(val message: UiText) : ResultEvent()

        data class SubmitSuccess(val message: UiText) : ResultEvent()
    }
}
