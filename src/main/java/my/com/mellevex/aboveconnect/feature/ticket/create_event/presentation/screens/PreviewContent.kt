package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.CreateTicketEventState

private class PreviewContent(
    private val state: MutableState<CreateTicketEventState>,
    // Each screen's Content is private to its file (a private and a non-private Content of one
    // signature in one package conflict), so the caller passes the one to show.
    private val content: @Composable (CreateTicketEventState) -> Unit
) {

    @Composable
    operator fun invoke() {
        // Reading state.value inside a composable makes this recompose whenever the held state is
        // replaced.
        content(state.value)
    }
}
