/*
 * Holds one composable lambda that renders HistoryScreen with empty navigation callbacks, exposed
 * through a read-only getter so every read returns the same lambda instance.
 */
package my.com.mellevex.aboveconnect.feature.user.history.presentation

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletons {
    // History screen with its default view model and no-op callbacks
    @Suppress("ktlint:standard:backing-property-naming")
    private var _historyScreenPreview: @Composable () -> Unit = @Composable {
        HistoryScreen(
            popBackStack = { }, navTo = { _, _ -> }
        )
    }

    internal val historyScreenPreview: @Composable () -> Unit
        get() = _historyScreenPreview
}
