/*
 * Composable wrapper that reads the current picker state and passes it, with the selection, list
 * scroll state and auto-scroll speed it holds, to Content. Because state.value is read during
 * composition, assigning a new picker state re-renders the content.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.presentation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

private class PreviewContent(
    private val selectedTickets: MutableState<Set<String>>,
    private val lazyListState: LazyListState,
    private val autoScrollSpeed: MutableFloatState,
    private val state: MutableState<DistributorTicketPickerState>
) {
    @Composable
    operator fun invoke() {
        Content(
            state = state.value,
            selectedTickets = selectedTickets,
            lazyListState = lazyListState,
            autoScrollSpeed = autoScrollSpeed
        )
    }
}
