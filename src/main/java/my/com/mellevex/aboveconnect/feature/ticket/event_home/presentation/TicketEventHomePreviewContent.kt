package my.com.mellevex.aboveconnect.feature.ticket.event_home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState

@Composable
internal fun TicketEventHomePreviewContent(state: MutableState<TicketEventHomeState>) {
    // Content reads its callbacks from LocalEvents; the preview gives InputEvent's no-op defaults.
    CompositionLocalProvider(LocalEvents provides InputEvent()) {
        // Reading state.value here makes the preview recompose whenever the MutableState is replaced.
        Content(
            state = state.value
        )
    }
}
