/*
 * Holds the modify-profile-photo dialog's composable lambdas as single shared instances. One
 * renders the dialog content with two empty callbacks, and two render the row labels for uploading
 * and removing a photo in the theme's bodyLarge style.
 */
package my.com.mellevex.aboveconnect.feature.user.profile.presentation.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R

// Not named ComposableSingletons$…Kt: the Compose compiler writes a class of that name for this
// package's own lambdas.
public object ComposableSingletonsModifyProfilePhotoOptionDialogContent {
  internal val dialogContentWithNoOpCallbacks: @Composable () -> Unit = @Composable {
    // remember keeps one empty lambda per slot across recompositions, so the callback arguments
    // stay equal between passes.
    ModifyProfilePhotoOptionDialogContent(remember { { } }, remember { { } })
  }

  internal val uploadProfilePhotoLabel: @Composable (RowScope.() -> Unit) = @Composable {
    Text(
      text = stringResource(id = R.string.upload_profile_photo),
      style = MaterialTheme.typography.bodyLarge,
    )
  }

  internal val removeProfilePhotoLabel: @Composable (RowScope.() -> Unit) = @Composable {
    // Only this label sets a color, the theme's error color; the upload label keeps the Text
    // default.
    Text(
      text = stringResource(id = R.string.remove_profile_photo),
      color = MaterialTheme.colorScheme.error,
      style = MaterialTheme.typography.bodyLarge,
    )
  }
}
