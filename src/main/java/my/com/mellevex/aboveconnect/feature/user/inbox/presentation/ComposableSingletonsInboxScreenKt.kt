/*
 * Holds a shared item lambda that renders a loading placeholder row for each index by delegating
 * to the skeleton object.
 */
package my.com.mellevex.aboveconnect.feature.user.inbox.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ComposableSingletonsInboxScreenKt {
    internal val placeholderRow: @Composable LazyItemScope.(Int) -> Unit = { index ->
        ComposableSingletonsInboxScreenKt1(this, index)
    }
}
