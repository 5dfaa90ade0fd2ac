package my.com.mellevex.aboveconnect.feature.user.event.payment.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.feature.user.event.payment.presentation.sheets.ConfirmPaymentSheet
import my.com.mellevex.aboveconnect.feature.user.event.payment.presentation.sheets.PaymentStatusSheet

/**
 * Composable lambdas shared by the event payment screen: the payment sheet content,
 * the amount and pay button labels, and the screen preview.
 */
// Not named ComposableSingletons$…Kt: the Compose compiler writes that class for this package.
object ComposableSingletonsEventPaymentScreen {
  /** Shows the payment status sheet once paid, otherwise the confirm payment sheet. */
  internal val paymentSheetContent: @Composable AnimatedContentScope.(Boolean) -> Unit =
      { isProcessingSubmit: Boolean ->
    if (isProcessingSubmit)
        PaymentStatusSheet()
    else
        ConfirmPaymentSheet()
  }

  /**
   * Amount label kept as a literal with two decimals rather than formatted from a number, so
   * changing an amount means editing this text.
   */
  internal val amount5Label: @Composable RowScope.() -> Unit =
      {
    Text(
        text = "5.00",
        style = MaterialTheme.typography.bodyMedium
    )
  }

  /**
   * Same bodyMedium style as the other amount labels, so they line up.
   */
  internal val amount10Label: @Composable RowScope.() -> Unit =
      {
    Text(
        text = "10.00",
        style = MaterialTheme.typography.bodyMedium
    )
  }

  /**
   * Amounts step by 5.00: 5, 10, 15, 20.
   */
  internal val amount15Label: @Composable RowScope.() -> Unit =
      {
    Text(
        text = "15.00",
        style = MaterialTheme.typography.bodyMedium
    )
  }

  /**
   * Largest fixed amount label.
   */
  internal val amount20Label: @Composable RowScope.() -> Unit =
      {
    Text(
        text = "20.00",
        style = MaterialTheme.typography.bodyMedium
    )
  }

  /**
   * The pay label is uppercased with uppercase(), which ignores the device locale, so the same
   * letters come out in every language setting. bodyLarge sets it apart from the amount labels.
   */
  internal val payButtonLabel: @Composable RowScope.() -> Unit =
      {
    Text(
        text = stringResource(R.string.pay).uppercase(),
        style = MaterialTheme.typography.bodyLarge
    )
  }

  /** Renders the screen with an empty event and no-op callbacks. */
  internal val eventPaymentScreenPreview: @Composable () -> Unit =
      {
    EventPaymentScreen(
        eventJson = CommonUtils.toJsonString(Event()),
      qrCode = "123456",
      popBackStack = {              _ ->
      },
      navTo = {              screen, isScanPayment ->
      }
    )
  }
}
