/*
 * Turns one-off ResultEvents from ProfileViewModel into screen actions: snackbars, navigation when
 * the session ends, the permission prompt, the camera and the image picker. As a FlowCollector, it
 * is handed to the event flow, and emit handles each event as it arrives. Some events read values
 * that the view model must already have put into the shared ProfileState.
 */
package my.com.mellevex.aboveconnect.feature.user.profile.presentation

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import my.com.mellevex.aboveconnect.core.util.navigation.NavUtils

class ProfileScreenResultCollector<T>(
    private val viewModel: ProfileViewModel,
    private val context: Context,
    private val navUtils: NavUtils,
    private val permissionResultLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val albumLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    private val state: MutableState<ProfileState>,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>
) : FlowCollector<ProfileViewModel.ResultEvent> {
    override suspend fun emit(value: ProfileViewModel.ResultEvent) {
        when (value) {
            is ProfileViewModel.ResultEvent.ShowSnackbar -> {
                viewModel.showSnackbar(value.message.asString(context))
            }

            is ProfileViewModel.ResultEvent.SessionExpired -> {
                // The message is shown first, then sessionExpired navigates away. LogoutSuccess
                // below navigates the same way but shows no message.
                viewModel.showSnackbar(value.message.asString(context))
                navUtils.sessionExpired()
            }

            is ProfileViewModel.ResultEvent.FetchPermission -> {
                // This requests whichever permission string is in state, so that value must be set
                // before FetchPermission is emitted.
                permissionResultLauncher.launch(state.value.permission)
            }

            is ProfileViewModel.ResultEvent.SubmitSuccess -> {
                viewModel.showSnackbar(value.message.asString(context))
            }

            is ProfileViewModel.ResultEvent.LaunchCamera -> {
                // If there is no photoUri in state, the event is dropped and the camera never
                // opens.
                state.value.photoUri?.let {
                    cameraLauncher.launch(it)
                }
            }

            is ProfileViewModel.ResultEvent.LaunchPhotoGallery -> {

                // ImageOnly limits the picker to images. The chosen Uri, or null if the user
                // cancels, goes to albumLauncher's callback.
                val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                albumLauncher.launch(request)
            }

            is ProfileViewModel.ResultEvent.LogoutSuccess -> {
                navUtils.sessionExpired()
            }
        }
    }
}
