/*
 * Supplies a lazy-list item as a composable function object that animates between two cases chosen
 * from the shared TokenEventInfoState.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ContentLoadingItem(
    private val state: TokenEventInfoState
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // True only when the date-time list is empty and loading is on; once entries arrive or
        // loading stops, the content animates to the false case.
        AnimatedContent(
            targetState = state.dateTimeList.isEmpty() && state.isLoading,
            content = ContentLoadingBody(state)
        )
    }
}
