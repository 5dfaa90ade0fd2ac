/*
 * Draws the camera option label in the theme's bodyLarge style; as a RowScope extension it can
 * only be called from a Row's content.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.presentation.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R

@Composable
fun RowScope.CameraOptionText() {
    // The string resource resolves against the current configuration, so the label follows the
    // device language.
    Text(
        text = stringResource(R.string.camera_option),
        style = MaterialTheme.typography.bodyLarge
    )
}
