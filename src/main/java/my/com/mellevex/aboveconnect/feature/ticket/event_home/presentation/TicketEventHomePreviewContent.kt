package my.com.mellevex.aboveconnect.feature.ticket.event_home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun TicketEventHomePreviewContent(state: MutableState<TicketEventHomeState>) {
    // Reading state.value here makes the preview recompose whenever the MutableState is replaced.
    Content(
        state = state.value
    )
}
