/*
 * Supplies ready-made composable lambdas for the distributor transfer-ticket screen. There are
 * four button labels, and each one reads a string resource, upper-cases it and draws it in the
 * theme's bodyLarge style. A preview lambda renders the screen with default arguments. The labels
 * are RowScope extensions, so they fit any Row-scoped content slot.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.CommonUtils

/**
 * Each lambda here is created once when the object loads and is reused by every caller.
 */
// Renamed: Compose generates its own ComposableSingletons$DistributorTransferTicketScreenKt.
object ComposableSingletonsDistributorTransferTicketScreen {

    /**
     * Kotlin's uppercase() is locale-invariant, so casing ignores the device language even though
     * the text itself is localized.
     */
    internal val pickButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.pick).uppercase(),
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    /**
     * Same shape as the pick label with only the resource changed, so a style change must be
     * repeated in all four labels.
     */
    internal val scanButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.scan).uppercase(),
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    /**
     * stringResource is resolved during composition, so the text follows configuration and locale
     * changes.
     */
    internal val sellButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.sell).uppercase(),
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    /**
     * Takes no parameters and reads a fixed resource, so a new label needs its own val rather than
     * reusing this one.
     */
    internal val transferButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.transfer).uppercase(),
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    // Renders the screen with an empty event and no-op callbacks.
    internal val transferTicketScreenPreview: @Composable () -> Unit = {
        DistributorTransferTicketScreen(
            eventJson = CommonUtils.toJsonString(Event()),
            isSell = false,
            popBackStack = {},
            navTo = { _, _ -> },
        )
    }
}
