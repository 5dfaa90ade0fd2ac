package my.com.mellevex.aboveconnect.feature.distributor.add_distributor.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Each lambda is created once with this object and reused on every composition instead of being
 * reallocated.
 */
internal object ComposableSingletonsDistributorAddDistributorScreen {

    @Suppress("ktlint")
    internal val lambda285295528: @Composable RowScope.() -> Unit = {
        ComposableSingletonsDistributorAddDistributorScreenLambda1()
    }

    @Suppress("ktlint")
    internal val lambda373291204: @Composable RowScope.() -> Unit = {
        ComposableSingletonsDistributorAddDistributorScreenLambda2()
    }
}
