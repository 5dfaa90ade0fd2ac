/*
 * Shows a popup for the profile photo with one of two menus: camera or photo library when adding,
 * upload or remove when changing. Every choice and the dismiss action call back into the
 * InputEvent passed at construction, and the dialog keeps no state of its own.
 */
package my.com.mellevex.aboveconnect.feature.user.profile.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.PopupDialog
import my.com.mellevex.aboveconnect.feature.user.profile.presentation.dialogs.AddProfilePhotoOptionDialogContent
import my.com.mellevex.aboveconnect.feature.user.profile.presentation.dialogs.ModifyProfilePhotoOptionDialogContent

/**
 * The callbacks come from the shared InputEvent, so the screen decides what each choice does and
 * this class only picks the layout.
 */
internal class ProfilePhotoOptionsDialog(private val events: InputEvent) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, isAdd: Boolean) {
        //If isAdd is true, show AddProfilePhotoOptionDialogContent
        //If isAdd is false, show ModifyProfilePhotoOptionDialogContent
        if (isAdd) {
            // The add variant has no title, only the cancel label and the two photo-source
            // choices.
            PopupDialog(
                onDismiss = events.onPhotoDismiss,
                dismissText = stringResource(R.string.cancel),
                content = {
                    AddProfilePhotoOptionDialogContent(
                        onCameraClick = events.onCameraClick,
                        onPhotoLibraryClick = events.onPhotoLibraryClick
                    )
                }
            )
        } else {
            // The modify variant adds the profile_photo title. Dismissal still goes to
            // onPhotoDismiss, so both variants close the same way.
            PopupDialog(
                title = stringResource(R.string.profile_photo),
                onDismiss = events.onPhotoDismiss,
                dismissText = stringResource(R.string.cancel),
                content = {
                    ModifyProfilePhotoOptionDialogContent(
                        onUploadClick = events.onUploadClick,
                        onRemoveClick = events.onRemoveClick
                    )
                }
            )
        }
    }
}
