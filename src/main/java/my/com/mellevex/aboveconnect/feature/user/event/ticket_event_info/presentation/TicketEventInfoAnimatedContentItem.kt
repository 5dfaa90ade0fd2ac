/*
 * Renders a list item whose content comes from TicketEventInfoLoadingContent(state), animated on
 * one boolean.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class TicketEventInfoAnimatedContentItem(
    private val state: TicketEventInfoState
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        AnimatedContent(
            targetState = state.dateTimeList.isEmpty() && state.isLoading,
            content = TicketEventInfoLoadingContent(state),
        )
    }
}
