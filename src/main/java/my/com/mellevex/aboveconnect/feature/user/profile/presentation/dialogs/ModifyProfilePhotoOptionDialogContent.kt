/*
 * Renders the body of a profile-photo options dialog: a centered prompt, a spacer, then two
 * full-width, flat, bordered text buttons for uploading and removing the photo. Each button passes
 * its tap straight to a callback from the caller. The caller decides what each tap does and
 * whether the dialog closes, and this code keeps no state of its own. A private preview renders it
 * with empty callbacks.
 */
package my.com.mellevex.aboveconnect.feature.user.profile.presentation.dialogs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryBlueColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceExtraLarge
import my.com.mellevex.aboveconnect.R

/**
 * Draws only the dialog's content and no dialog container, so the caller supplies the surrounding
 * dialog and any dismissal.
 */
@Composable
fun ModifyProfilePhotoOptionDialogContent(
    onUploadClick: () -> Unit,
    onRemoveClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.upload_your_profile_photo),
            style = MaterialTheme.typography.bodyMedium
        )

        // Keeps the prompt apart from the buttons. The buttons themselves have no spacer between
        // them, so they stack edge to edge.
        Spacer(modifier = Modifier.height(spaceExtraLarge))

        // Setting the minimum interactive size to 0.dp turns off the Material3 minimum
        // touch-target size. With the empty contentPadding below, each button is then only as tall
        // as its text needs.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
            // A thin 0.5dp grey border at 49% alpha outlines the button. Where the two stacked
            // buttons touch, their borders sit side by side as a divider.
            TextButton(
                onClick = onUploadClick,
                modifier = Modifier.fillMaxWidth(),
                shape = RectangleShape,
                colors = ButtonDefaults.textButtonColors(contentColor = primaryBlueColor),
                border = BorderStroke(0.5.dp, quaternaryGreyColor.copy(alpha = 0.49f)),
                contentPadding = PaddingValues(),
            ) {
                Text(
                    text = stringResource(id = R.string.upload_lower),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }

        // Each provider affects only the button inside it, so this second button needs the same
        // zero-size override.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
            TextButton(
                onClick = onRemoveClick,
                modifier = Modifier.fillMaxWidth(),
                shape = RectangleShape,
                colors = ButtonDefaults.textButtonColors(contentColor = primaryBlueColor),
                border = BorderStroke(0.5.dp, quaternaryGreyColor.copy(alpha = 0.49f)),
                contentPadding = PaddingValues(),
            ) {
                Text(
                    text = stringResource(id = R.string.remove_photo_lower),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/**
 * Shows the content centered in a PreviewBox with no-op callbacks, so tapping does nothing.
 */
@Composable
private fun Preview() {
    PreviewBox(alignment = Alignment.Center) {
        ModifyProfilePhotoOptionDialogContent(
            onUploadClick = {},
            onRemoveClick = {},
        )
    }
}
