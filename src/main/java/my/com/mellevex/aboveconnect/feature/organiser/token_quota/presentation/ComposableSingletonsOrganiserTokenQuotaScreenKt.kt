/*
 * Holds reusable composable lambdas for the token quota screen. Two of them render upper-cased
 * button labels in the bodyLarge style. The third shows the whole screen built from an empty Event
 * turned into JSON, with callbacks that do nothing.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_quota.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import java.util.Locale

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen

/**
 * Storing each lambda as a val in an object creates it once, so every use shares that instance.
 * Locale.ROOT makes the upper-casing ignore the device language, which avoids rules such as the
 * Turkish dotted I.
 */
internal object ComposableSingletonsOrganiserTokenQuotaScreenKt {
  // Label of the purchase quota button
  val purchaseQuotaButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.purchase_quota).uppercase(Locale.ROOT),
        style = MaterialTheme.typography.bodyLarge
    )
  }

  // Label of the purchase history button
  val historyOfPurchaseButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.history_of_purchase).uppercase(Locale.ROOT),
        style = MaterialTheme.typography.bodyLarge
    )
  }

  // Screen with an empty event and no-op callbacks
  val previewContent: @Composable () -> Unit = {
    OrganiserTokenQuotaScreen(
        eventJson = CommonUtils.toJsonString(Event()),
        popBackStack = { },
        navTo = { _: Screen, _: Boolean -> }
    )
  }
}
