/*
 * Holds reusable composable lambdas for the organiser photo gallery screen: a grid cell, a preview
 * and an upload button label. The preview serializes a default Event to JSON because the screen
 * takes its event as a JSON string, and it passes empty navigation callbacks.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import java.util.Locale
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.presentation.components.PhotoCard

object ComposableSingletonsOrganiserPhotoGalleryScreenKt {
  /**
   * The Int index from the lazy grid is ignored, so every cell shows the same PhotoCard filling
   * its slot.
   */
  internal val photoCardItem: @Composable LazyGridItemScope.(Int) -> Unit = {
    PhotoCard(Modifier.fillMaxSize())
  }

  // Preview of the screen with an empty event passed as JSON
  internal val previewContent: @Composable () -> Unit = {
    OrganiserPhotoGalleryScreen(
      eventJson = CommonUtils.toJsonString(Event()),
      popBackStack = {
      },
      navTo = { _, _ -> }
    )
  }

  /**
   * Uppercasing with Locale.ROOT keeps the label the same on every device, so locale-specific case
   * rules such as Turkish dotted i do not apply.
   */
  internal val uploadNewPhotoButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(
        id = R.string.upload_new_photo
      ).uppercase(Locale.ROOT),
      style = MaterialTheme.typography.bodyLarge
    )
  }
}
