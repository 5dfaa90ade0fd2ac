package my.com.mellevex.aboveconnect.feature.user.event.payment.presentation.sheets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.util.Locale
import my.com.mellevex.aboveconnect.R

/**
 * Each lambda is a val of this object, so it is created once and the same instance is reused on
 * every recomposition. Uppercasing uses Locale.ROOT so device-locale casing rules do not change
 * the labels.
 */
// Not named ComposableSingletons$…Kt: the Compose compiler writes that class for this package.
internal object ComposableSingletonsConfirmPaymentSheet {
  // Label of the confirm button.
  internal val confirmPaymentButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.confirm_payment).uppercase(Locale.ROOT),
      style = MaterialTheme.typography.bodyLarge,
    )
  }

  // Label of the cancel button.
  internal val cancelButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.cancel).uppercase(Locale.ROOT),
      style = MaterialTheme.typography.bodyLarge,
    )
  }

  internal val confirmPaymentSheetPreview: @Composable () -> Unit = {
    ConfirmPaymentSheet()
  }
}
