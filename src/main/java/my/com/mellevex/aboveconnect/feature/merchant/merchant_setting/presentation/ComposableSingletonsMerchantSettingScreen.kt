/*
 * Holds two composable lambdas for the merchant setting screen as object values, so each is built
 * once: a preview and the save button label.
 */
package my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.CommonUtils

/**
 * The preview serializes a default Event because the screen's eventJson parameter takes a string.
 */
object ComposableSingletonsMerchantSettingScreenKt {
  // Preview content: the screen with an empty event and no-op callbacks
  internal val merchantSettingScreenPreview: @Composable () -> Unit = {
      MerchantSettingScreen(
          eventJson = CommonUtils.toJsonString(Event()),
          popBackStack = {}
      )  { _, _ -> }
  }

  // Content of the save button
  internal val saveSettingButtonContent: @Composable RowScope.() -> Unit = {
      Text(
          text = stringResource(R.string.save_setting).uppercase(),
          style = MaterialTheme.typography.bodyLarge
      )
  }
}
