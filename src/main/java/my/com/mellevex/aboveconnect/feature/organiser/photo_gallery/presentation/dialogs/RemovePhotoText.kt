/*
 * Draws the remove-photo label in bodyLarge style; as a RowScope extension it can only be called
 * from a Row's content.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.presentation.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R

@Composable
fun RowScope.RemovePhotoText() {
    // The theme's error color sets this label apart from the camera, library and cover-photo
    // labels, which set no color.
    Text(
        text = stringResource(R.string.remove_photo),
        color = MaterialTheme.colorScheme.error,
        style = MaterialTheme.typography.bodyLarge
    )
}
