/*
 * Draws the photo library option label in the theme's bodyLarge style, with text taken from a
 * string resource.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.presentation.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R

@Composable
fun RowScope.PhotoLibraryOptionText() {
    // The RowScope receiver means this can only be called inside a Row's content lambda.
    Text(
        text = stringResource(R.string.photo_library),
        style = MaterialTheme.typography.bodyLarge
    )
}
