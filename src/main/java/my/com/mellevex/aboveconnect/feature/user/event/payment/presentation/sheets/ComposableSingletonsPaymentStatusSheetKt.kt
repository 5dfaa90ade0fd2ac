package my.com.mellevex.aboveconnect.feature.user.event.payment.presentation.sheets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.util.Locale
import my.com.mellevex.aboveconnect.R

/**
 * Held as an object val so one instance is reused. Locale.ROOT keeps casing such as Turkish dotted
 * i out of the label.
 */
// Not named ComposableSingletons$…Kt: the Compose compiler writes that class for this package.
internal object ComposableSingletonsPaymentStatusSheet {
  // Label of the OK button.
  internal val okButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.ok).uppercase(Locale.ROOT),
      style = MaterialTheme.typography.bodyLarge,
    )
  }

  internal val paymentStatusSheetPreview: @Composable () -> Unit = {
    PaymentStatusSheet()
  }
}
