/*
 * Shows two full-width, square-cornered text buttons stacked from the top, one for taking a photo
 * and one for choosing photos from the library. Each tap is passed straight to the matching
 * caller-supplied lambda. The component holds no state and does nothing else with the choice. A
 * preview-only function renders it inside PreviewBox with empty callbacks.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.presentation.dialogs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryBlueColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium

@Composable
fun AddPhotoOptionDialogContent(
    onCameraClick: () -> Unit,
    onPhotoLibraryClick: () -> Unit,
) {
    // fillMaxWidth makes the buttons span whatever container hosts this content, and Top/Start
    // keep them at the top-left if that container is taller.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // No minimum touch-target size, so the bordered buttons stack flush
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
            // The empty contentPadding removes the button's default inner padding, so the Text's
            // vertical spaceMedium padding alone sets the row height. The 0.5 dp border at 0.49
            // alpha outlines each row, and where the two rows touch their borders form the divider
            // line.
            TextButton(
                onClick = onCameraClick,
                modifier = Modifier.fillMaxWidth(),
                shape = RectangleShape,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = primaryBlueColor,
                ),
                border = BorderStroke(
                    width = 0.5.dp,
                    color = quaternaryGreyColor.copy(alpha = 0.49f),
                ),
                contentPadding = PaddingValues(),
            ) {
                // The label comes from string resources, so it follows the app's locale.
                Text(
                    text = stringResource(id = R.string.take_photo_text),
                    modifier = Modifier.padding(vertical = spaceMedium),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }

        // The zero size is provided again because a CompositionLocalProvider reaches only its own
        // content. This button repeats the first one's styling so both rows look the same.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
            TextButton(
                onClick = onPhotoLibraryClick,
                modifier = Modifier.fillMaxWidth(),
                shape = RectangleShape,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = primaryBlueColor,
                ),
                border = BorderStroke(
                    width = 0.5.dp,
                    color = quaternaryGreyColor.copy(alpha = 0.49f),
                ),
                contentPadding = PaddingValues(),
            ) {
                Text(
                    text = stringResource(id = R.string.choose_photos_from_library_text),
                    modifier = Modifier.padding(vertical = spaceMedium),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}


/**
 * This renders only in the IDE preview, centred in PreviewBox, where the empty lambdas make taps
 * do nothing.
 */
@Preview
@Composable
private fun Preview() {
    PreviewBox(
        alignment = Alignment.Center
    ) {
        AddPhotoOptionDialogContent(
            onCameraClick = {},
            onPhotoLibraryClick = {}
        )
    }
}
