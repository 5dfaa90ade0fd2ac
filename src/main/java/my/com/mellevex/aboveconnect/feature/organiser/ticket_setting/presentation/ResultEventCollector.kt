/*
 * Turns each result event from the ticket setting view model into a UI side effect. The possible
 * effects are snackbar text sent back to the view model, navigation through NavUtils, and starting
 * the permission, camera or photo picker launcher. The collector keeps no state of its own and
 * reads the shared screen state only when an event arrives. The view model must therefore set
 * permission or cameraPhotoUri before it emits the matching event.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.presentation

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import my.com.mellevex.aboveconnect.core.util.navigation.NavUtils

class ResultEventCollector(
    private val viewModel: OrganiserTicketSettingViewModel,
    private val context: Context,
    private val navUtils: NavUtils,
    private val permissionResultLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val albumLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    private val state: MutableState<OrganiserTicketSettingState>,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>
) : FlowCollector<OrganiserTicketSettingViewModel.ResultEvent> {
    /**
     * Any event type without a branch here falls through to else and does nothing.
     */
    override suspend fun emit(value: OrganiserTicketSettingViewModel.ResultEvent) {
        when (value) {
            is OrganiserTicketSettingViewModel.ResultEvent.SubmitSuccess -> {
                // Message text is resolved with the Android context, and the snackbar is requested
                // before the screen is popped.
                viewModel.showSnackbar(value.message.asString(context))
                navUtils.popBackStack()
            }

            is OrganiserTicketSettingViewModel.ResultEvent.ShowSnackbar -> {
                viewModel.showSnackbar(value.message.asString(context))
            }

            is OrganiserTicketSettingViewModel.ResultEvent.SessionExpired -> {
                viewModel.showSnackbar(value.message.asString(context))
                // The snackbar is requested first, then NavUtils handles the expired session.
                navUtils.sessionExpired()
            }

            is OrganiserTicketSettingViewModel.ResultEvent.FetchPermission ->
                permissionResultLauncher.launch(
                    state.value.permission
                )

            is OrganiserTicketSettingViewModel.ResultEvent.LaunchCamera -> state.value.cameraPhotoUri?.let {
                // If cameraPhotoUri is null, the event is dropped, so the camera is never launched
                // without a URI to pass.
                cameraLauncher.launch(
                    it
                )
            }

            is OrganiserTicketSettingViewModel.ResultEvent.LaunchPhotoGallery -> {
                // The system picker is limited to images, and the chosen Uri, or null if nothing
                // is picked, comes back through albumLauncher's result.
                val mediaRequest = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                albumLauncher.launch(mediaRequest)
            }

            is OrganiserTicketSettingViewModel.ResultEvent.InputError -> {
                val messageBuilder = StringBuilder()

                // Each message is followed by a newline, so messages "A" and "B" become "A\nB\n".
                value.messages.forEach { messageForUI ->
                    messageBuilder.append(messageForUI.asString(context)).append("\n")
                }

                val combinedMessage = messageBuilder.toString()

                // Trimming removes the trailing newline, giving "A\nB"; an empty list gives an
                // empty snackbar message.
                viewModel.showSnackbar(combinedMessage.trim())
            }

            // The success, dialog and photo results are handled by the screen itself
            else -> Unit
        }
    }
}
