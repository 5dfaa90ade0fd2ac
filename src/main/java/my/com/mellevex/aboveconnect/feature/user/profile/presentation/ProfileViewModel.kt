/*
 * Runs the user profile screen: it loads the signed-in user's profile, takes or picks a profile
 * photo and uploads or removes it, logs out, and shares an app download link. Screen state is one
 * immutable ProfileState in a Compose mutableStateOf, and every change replaces it with a copy.
 * One-shot commands for the UI go through a Channel read as a flow. onEvent dispatches each
 * ProfileEvent, and each network action reads the current user, then collects a use-case flow in
 * viewModelScope, turning each DataResult into a busy flag and an event. A camera photo needs this
 * order: OnCameraClick, FetchPermission, OnPermissionResult (which sets photoUri), LaunchCamera,
 * then OnCameraCapture.
 */
package my.com.mellevex.aboveconnect.feature.user.profile.presentation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.BASE_URL
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.profile.domain.use_case.LogoutUseCase
import my.com.mellevex.aboveconnect.feature.user.profile.domain.use_case.RemoveProfilePhotoUseCase
import my.com.mellevex.aboveconnect.feature.user.profile.domain.use_case.RetrieveProfileUseCase
import my.com.mellevex.aboveconnect.feature.user.profile.domain.use_case.UploadProfilePhotoUseCase

/**
 * Each use case is injected, and every network action first asks userUseCase for the current user,
 * so a missing user ends the action with SessionExpired before any use case flow starts.
 */
class ProfileViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val retrieveProfileUseCase: RetrieveProfileUseCase,
    private val uploadProfilePhotoUseCase: UploadProfilePhotoUseCase,
    private val removeProfilePhotoUseCase: RemoveProfilePhotoUseCase,
    private val logoutUseCase: LogoutUseCase
) : BaseViewModel() {

    /**
     * Holds the whole screen state; writers must call copy on the current value so that fields
     * they don't name keep their values.
     */
    private val _state = mutableStateOf(ProfileState())
    /**
     * Exposes the same MutableState object as _state, which is why the network handlers below can
     * write through state as well as _state.
     */
    val state = _state

    /**
     * Channel() with no arguments has no buffer, so each send suspends until the UI receives it;
     * that is why every send here runs inside a coroutine.
     */
    private val _channel = Channel<ResultEvent>()
    /**
     * receiveAsFlow hands each event to just one collector, so an event is consumed once and is
     * not replayed when the screen subscribes again.
     */
    val channel = _channel.receiveAsFlow()

    /**
     * Maps each UI event to a state change, a channel command, or a call to one of the private
     * actions below.
     */
    fun onEvent(event: ProfileEvent) {
        when (event) {
            is ProfileEvent.LoadData -> retrieveData()
            is ProfileEvent.DismissPermissionDialog -> {
                // Closing the permission dialog asks the UI to request the permission again.
                _state.value = state.value.copy(isPermissionDialogVisible = false)
                viewModelScope.launch {
                    _channel.send(ResultEvent.FetchPermission)
                }
            }

            is ProfileEvent.OnPermissionResult -> {
                // The dialog stays visible only after a denial: isGranted=false gives
                // isPermissionDialogVisible=true and nothing else happens.
                _state.value = state.value.copy(isPermissionDialogVisible = !event.isGranted)
                if (event.isGranted) {
                    // Makes a uniquely named empty JPEG in the app cache directory for the camera
                    // to write into; File.createTempFile can throw IOException, which nothing here
                    // catches.
                    val photoFile =
                        File.createTempFile(
                            "temp_image_",
                            ".jpg",
                            event.context.cacheDir
                        )
                    // Builds a content URI for the temp file, since the camera app writes through
                    // a URI and not a file path; the authority, package name plus ".provider", has
                    // to match a FileProvider declared in the manifest.
                    val uri = FileProvider.getUriForFile(
                        event.context,
                        event.context.packageName + ".provider",
                        photoFile
                    )
                    // The URI must be stored before LaunchCamera is sent, because OnCameraCapture
                    // reads it from state and passes nothing else.
                    _state.value = state.value.copy(photoUri = uri)
                    viewModelScope.launch {
                        _channel.send(ResultEvent.LaunchCamera)
                    }
                }
            }

            is ProfileEvent.OnShowPhotoDialog -> {
                // On closing the photo dialog, showUploadPhoto is worked out again from photoUrl:
                // null or "" gives true, and a real URL gives false.
                if (!event.isVisible) {
                    _state.value = state.value.copy(
                        showUploadPhoto = state.value.photoUrl.isNullOrEmpty()
                    )
                }
                // This second copy starts from the state the first copy produced, so both changes
                // are kept.
                _state.value = state.value.copy(showPhotoDialog = event.isVisible)
            }

            is ProfileEvent.OnCameraClick -> {
                // The camera path closes the photo dialog, then starts the permission check and
                // not the camera directly.
                _state.value = state.value.copy(showPhotoDialog = false)
                viewModelScope.launch {
                    _channel.send(ResultEvent.FetchPermission)
                }
            }

            is ProfileEvent.OnGalleryClick -> {
                // The gallery path needs no permission step, so the UI is told to open the picker
                // at once.
                _state.value = state.value.copy(showPhotoDialog = false)
                viewModelScope.launch {
                    _channel.send(ResultEvent.LaunchPhotoGallery)
                }
            }

            is ProfileEvent.OnImageChosen -> {
                // A null URI, for example from a cancelled picker, still overwrites photoUri, so
                // an earlier pending image is dropped; only a non-null URI is uploaded.
                _state.value = state.value.copy(photoUri = event.uri)
                if (event.uri != null) {
                    submitPhoto(event.context)
                }
            }

            is ProfileEvent.OnCameraCapture -> {
                // Uploads whatever photoUri the permission step stored, that is, the temp file the
                // camera wrote.
                submitPhoto(event.context)
            }

            is ProfileEvent.OnCancel -> {
                // Drops the pending image URI without uploading it.
                _state.value = state.value.copy(photoUri = null)
            }

            is ProfileEvent.OnUploadPhoto -> {
                _state.value = state.value.copy(showUploadPhoto = true)
            }

            is ProfileEvent.OnRemovePhoto -> {
                _state.value = state.value.copy(showPhotoDialog = false)
                // removePhoto posts its own snackbar and reloads the profile once the server
                // confirms.
                removePhoto()
            }

            is ProfileEvent.OnProfileClick -> {
                _state.value = state.value.copy(showPhotoDialog = true)
            }

            is ProfileEvent.OnShowLogoutDialog -> {
                _state.value = state.value.copy(isLogoutDialogVisible = event.isVisible)
            }

            is ProfileEvent.OnShowQRCodeDialog -> {
                _state.value = state.value.copy(isQRCodeDialogVisible = event.isVisible)
            }

            is ProfileEvent.OnShareApp -> {
                shareApp(event.context)
            }

            is ProfileEvent.OnLogoutClick -> {
                logout()
            }
        }
    }

    /**
     * Loads the profile and fills name, mobile number, photo URL and QR code from personalProfile;
     * upload and remove also call it to refresh after they succeed.
     */
    private fun retrieveData() {
        val user = userUseCase.getUser.invoke()
        // photoUrl is cleared before the request, so no old photo stays in state while the reload
        // runs, or after a failed reload.
        state.value = state.value.copy(photoUrl = null)
        if (user != null) {
            // Collection runs in viewModelScope, so each call starts a new collector that is
            // cancelled only when the ViewModel is cleared.
            retrieveProfileUseCase.invoke(
                user
            ).onEach { result ->
                when (result) {
                    is DataResult.Success -> {
                        // Every branch but Loading clears isLoading, so the spinner stops however
                        // the request ends.
                        state.value = state.value.copy(isLoading = false)
                        result.data?.let {
                            _state.value = state.value.copy(
                                name = it.personalProfile.name,
                                mobileNo = it.personalProfile.mobileNo,
                                photoUrl = it.personalProfile.coverPhotoUrl,
                                showUploadPhoto = it.personalProfile.coverPhotoUrl.isEmpty(),
                                qrCode = it.personalProfile.qrCode,
                            )
                        } ?: run {
                            // A Success with null data is treated as an unknown error.
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }

                    is DataResult.Failed -> {
                        state.value = state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }

                    is DataResult.Error -> {
                        state.value = state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }

                    is DataResult.AuthFailed -> {
                        state.value = state.value.copy(isLoading = false)
                        // AuthFailed is the only result that becomes SessionExpired; Failed and
                        // Error only show a snackbar.
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }

                    is DataResult.Loading -> {
                        state.value = state.value.copy(isLoading = true)
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            // A missing user gives SessionExpired with no network call.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * Reads the pending image as base64 through CommonUtils, then uploads it; photoUri is cleared
     * before the upload starts, so a failed upload or conversion still drops the image.
     */
    private fun submitPhoto(context: Context) {
        val base64 = CommonUtils.uriToBase64(context, state.value.photoUri)
        state.value = state.value.copy(photoUri = null)
        // A null result from the conversion produces an unknown-error snackbar and no upload.
        if (base64 != null) {
            uploadPhoto(base64)
        } else {
            viewModelScope.launch {
                _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
            }
        }
    }

    /**
     * Sends the base64 image for the current user and tracks progress with isUploading, apart from
     * the isLoading used by the profile load.
     */
    private fun uploadPhoto(base64: String) {
        val user = userUseCase.getUser.invoke()
        if (user != null) {
            uploadProfilePhotoUseCase.invoke(
                user, base64
            ).onEach { result ->
                when (result) {
                    is DataResult.Success -> {
                        state.value = state.value.copy(isUploading = false)
                        result.data?.let {
                            val status = it.uploadStatus.status
                            val message = it.uploadStatus.message
                            // Only the exact status "YES" counts as success, and it triggers a
                            // reload so the new photo URL reaches state; any other status shows
                            // the server message with no reload.
                            if (status == "YES") {
                                // The send happens inside onEach, so collection of the upload flow
                                // waits until the UI takes the snackbar event.
                                _channel.send(ResultEvent.ShowSnackbar(UiText.DynamicText(message)))
                                retrieveData()
                            } else {
                                _channel.send(
                                    ResultEvent.ShowSnackbar(
                                        UiText.DynamicText(message)
                                    )
                                )
                            }
                        } ?: run {
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }

                    is DataResult.Failed -> {
                        state.value = state.value.copy(isUploading = false)
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Error -> {
                        state.value = state.value.copy(isUploading = false)
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }

                    is DataResult.AuthFailed -> {
                        state.value = state.value.copy(isUploading = false)
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Loading -> {
                        state.value = state.value.copy(isUploading = true)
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
     * Removes the profile photo using the same result handling as uploadPhoto, including the
     * isUploading flag, so both actions share one progress indicator.
     */
    private fun removePhoto() {
        val user = userUseCase.getUser.invoke()
        if (user != null) {
            removeProfilePhotoUseCase.invoke(
                user
            ).onEach { result ->
                when (result) {
                    is DataResult.Success -> {
                        state.value = state.value.copy(isUploading = false)
                        result.data?.let {
                            val status = it.removeStatus.status
                            val message = it.removeStatus.message
                            // On "YES" the reload clears photoUrl, and the empty URL then sets
                            // showUploadPhoto to true.
                            if (status == "YES") {
                                _channel.send(ResultEvent.ShowSnackbar(UiText.DynamicText(message)))
                                retrieveData()
                            } else {
                                _channel.send(
                                    ResultEvent.ShowSnackbar(
                                        UiText.DynamicText(message)
                                    )
                                )
                            }
                        } ?: run {
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }

                    is DataResult.Failed -> {
                        state.value = state.value.copy(isUploading = false)
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }
                    is DataResult.Error -> {
                        state.value = state.value.copy(isUploading = false)
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }

                    is DataResult.AuthFailed -> {
                        state.value = state.value.copy(isUploading = false)
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }

                    is DataResult.Loading -> {
                        state.value = state.value.copy(isUploading = true)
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
     * Logs the user out and tracks progress with isLoading, like the profile load.
     */
    private fun logout() {
        val user = userUseCase.getUser.invoke()
        if (user != null) {
            logoutUseCase.invoke(
                user
            ).onEach { result ->
                when (result) {
                    is DataResult.Success -> {
                        state.value = state.value.copy(isLoading = false)
                        result.data?.let {
                            val status = it.logoutStatus.status
                            val message = it.logoutStatus.message
                            // Success carries no message to the UI; only LogoutSuccess is sent,
                            // while a status other than "YES" shows the server message.
                            if (status == "YES") {
                                _channel.send(ProfileViewModel.ResultEvent.LogoutSuccess)
                            } else {
                                _channel.send(
                                    ResultEvent.ShowSnackbar(
                                        UiText.DynamicText(message)
                                    )
                                )
                            }
                        } ?: run {
                            _channel.send((ResultEvent.ShowSnackbar(UiText.UnknownError)))
                        }
                    }

                    is DataResult.Failed -> {
                        state.value = state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }

                    is DataResult.Error -> {
                        state.value = state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }

                    is DataResult.AuthFailed -> {
                        state.value = state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }

                    is DataResult.Loading -> {
                        state.value = state.value.copy(isLoading = true)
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
     * Opens the system share sheet with a plain-text message: the share_app_message string, a
     * blank line, then BASE_URL followed by "/download".
     */
    private fun shareApp(context: Context) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                context.getString(R.string.share_app_message) + "\n\n" + BASE_URL + "/download"
            )
            putExtra(
                Intent.EXTRA_TITLE,
                context.getString(R.string.app_name)
            )
            type = "text/plain"
        }

        // A null chooser title lets the platform show its default heading; the chooser is started
        // from the context passed in with the event.
        context.startActivity(Intent.createChooser(sendIntent, null))
    }

    /**
     * Commands the UI acts on once, such as showing a snackbar, handling an expired session,
     * asking for camera permission, or opening the camera or gallery.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText): ResultEvent()
        data class SubmitSuccess(val message: UiText): ResultEvent()
        data class SessionExpired(val message: UiText): ResultEvent()
        data object LogoutSuccess: ResultEvent()
        data object FetchPermission: ResultEvent()
        data object LaunchCamera: ResultEvent()
        data object LaunchPhotoGallery: ResultEvent()
    }
}
