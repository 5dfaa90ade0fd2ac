/*
 * Renders Content from the current value of a mutable state holder, so changes to that state
 * recompose the preview.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class TicketEventInfoPreviewContent(
    private val state: MutableState<TicketEventInfoState>,
) {
    @Composable
    public fun invoke() {
        Content(state.value)
    }
}
