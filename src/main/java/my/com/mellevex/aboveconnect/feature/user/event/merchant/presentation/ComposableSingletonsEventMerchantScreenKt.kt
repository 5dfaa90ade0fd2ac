/*
 * Keeps two composable lambdas as shared instances: a preview of EventMerchantScreen, fed a
 * default Event serialized to JSON through CommonUtils because the screen takes its event as a
 * string, and the join button label.
 */
package my.com.mellevex.aboveconnect.feature.user.event.merchant.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.CommonUtils

/**
 * As vals of an object, both lambdas are created once and reused rather than rebuilt on each call.
 */
internal object ComposableSingletonsEventMerchantScreenKt {
  // Screen content with an empty event and no-op navigation callbacks
  internal val eventMerchantScreenPreview: @Composable () -> Unit = {
      EventMerchantScreen(
          eventJson = CommonUtils.toJsonString(Event()),
          popBackStack = {},
          navTo = { _, _ -> }
      )
  }

  // Label of the join button
  internal val joinButtonContent: @Composable RowScope.() -> Unit = {
      Text(
          text = stringResource(R.string.join).uppercase(),
          style = MaterialTheme.typography.bodyLarge
      )
  }
}
