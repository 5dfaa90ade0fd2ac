/*
 * Supplies button label content as RowScope composable lambdas. Each one renders a string
 * resource, uppercased, in the bodyLarge text style.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_checker.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R

/**
 * Typed as RowScope content so it can be passed straight into a Material3 Button content slot.
 */
val scanTicketLabel: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.scan_ticket).uppercase(),
        style = MaterialTheme.typography.bodyLarge
    )
}

/**
 * Kotlin's uppercase() is locale-invariant, so device-specific casing rules do not apply.
 */
val viewScanningHistoryLabel: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.view_scanning_history).uppercase(),
        style = MaterialTheme.typography.bodyLarge
    )
}
