/*
 * Holds each button label as one composable RowScope lambda, created once in an object and reused
 * wherever a row-scoped content slot needs that label.
 */
package my.com.mellevex.aboveconnect.feature.distributor.add_distributor.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsDistributorAddDistributorScreen {

    internal val scanButtonLabel: @Composable RowScope.() -> Unit = {
        ScanButtonLabel()
    }

    internal val confirmAddLabel: @Composable RowScope.() -> Unit = {
        ConfirmAddLabel()
    }
}
