/*
 * Holds composable lambdas as vals in one object, so each is built once and reused. One renders
 * ConfirmPaymentSheet with its default arguments, and two supply row-scoped button labels.
 */
package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.presentation.sheets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R

internal object ComposableSingletons {
    // ConfirmPaymentSheet
    val confirmPaymentSheetSample: @Composable () -> Unit = {
        ConfirmPaymentSheet()
    }
    /**
     * Button slot content: the localized string is upper-cased with Kotlin's locale-invariant
     * uppercase() and shown in bodyLarge.
     */
    val confirmPaymentButtonText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.confirm_payment).uppercase(), style = MaterialTheme.typography.bodyLarge)
    }
    /**
     * Uses the same styling as the confirm label, so both buttons read alike.
     */
    val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.cancel).uppercase(), style = MaterialTheme.typography.bodyLarge)
    }
}
