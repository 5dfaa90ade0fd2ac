/*
 * Keeps the screen's button labels and its preview as composable lambdas held in an object, so
 * each one is created once and the same instance is reused.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_token.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.CommonUtils

object ComposableSingletonsDistributorTransferTokenScreenKt {
  // Label of the scan button
  internal val scanButtonContent: @Composable RowScope.() -> Unit = @Composable {
    // uppercase() without a locale uses the invariant locale, so the text follows the device
    // language but its casing does not.
    Text(text = stringResource(id = R.string.scan).uppercase(), style = MaterialTheme.typography.bodyLarge)
  }

  // Label of the transfer button
  internal val transferButtonContent: @Composable RowScope.() -> Unit = @Composable {
    Text(text = stringResource(id = R.string.transfer).uppercase(), style = MaterialTheme.typography.bodyLarge)
  }

  // Screen with an empty event and no-op callbacks
  internal val transferTokenScreenPreview: @Composable () -> Unit = @Composable {
    // The screen takes its event as a JSON string, so the preview serialises a default Event
    // through CommonUtils.toJsonString to fill the eventJson parameter.
    DistributorTransferTokenScreen(eventJson = CommonUtils.toJsonString(Event()), popBackStack = {
          }, navTo = { _, _ -> })
  }
}
