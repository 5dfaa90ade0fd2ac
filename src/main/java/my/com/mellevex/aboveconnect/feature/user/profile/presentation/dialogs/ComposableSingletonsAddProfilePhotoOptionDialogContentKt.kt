package my.com.mellevex.aboveconnect.feature.user.profile.presentation.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R

/**
 * Each lambda is held once in this object, so every use shares one instance instead of allocating
 * a new one. Not named ComposableSingletons$…Kt: the Compose compiler writes a class of that name
 * for this package's own lambdas.
 */
public object ComposableSingletonsAddProfilePhotoOptionDialogContent {
  internal val dialogContentWithNoOpCallbacks: @Composable () -> Unit = @Composable {
    // Both callbacks do nothing, and remember keeps the same instances across recompositions.
    AddProfilePhotoOptionDialogContent(remember { { } }, remember { { } })
  }

  internal val cameraOptionLabel: @Composable (RowScope.() -> Unit) = @Composable {
    Text(
      text = stringResource(id = R.string.camera_option),
      style = MaterialTheme.typography.bodyLarge,
    )
  }

  internal val photoLibraryOptionLabel: @Composable (RowScope.() -> Unit) = @Composable {
    Text(
      text = stringResource(id = R.string.photo_library),
      style = MaterialTheme.typography.bodyLarge,
    )
  }
}
