/*
 * Holds two composable lambdas as shared fields: one renders the add-merchant screen for preview
 * and one renders the text of the confirm button.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_merchant.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.util.Locale
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.CommonUtils

internal object ComposableSingletonsOrganiserAddMerchantScreenKt {
  // Preview of the screen with an empty event
  @JvmField
  val previewContent: @Composable () -> Unit = {
    OrganiserAddMerchantScreen(
      eventJson = CommonUtils.toJsonString(Event()),
      popBackStack = {},
      navTo = { _, _ -> }
    )
  }

  // Label of the confirm button
  @JvmField
  val confirmAddButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.confirm_add).uppercase(Locale.ROOT),
      style = MaterialTheme.typography.bodyLarge
    )
  }
}
