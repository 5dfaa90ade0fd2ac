/*
 * Shows ModifyPhotoOptionDialogContent in the Compose preview, passing two empty do-nothing
 * lambdas.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.presentation.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun ModifyPhotoOptionDialogContentPreview() {
    ModifyPhotoOptionDialogContent({}, {})
}
