package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.CreateTicketEventState

private class PreviewContent(
    private val state: MutableState<CreateTicketEventState>
) {

    @Composable
    operator fun invoke() {
        // Reading state.value inside a composable makes this recompose whenever the held state is
        // replaced.
        Content(state.value)
    }
}
