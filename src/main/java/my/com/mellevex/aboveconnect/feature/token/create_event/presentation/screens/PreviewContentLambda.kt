package my.com.mellevex.aboveconnect.feature.token.create_event.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import my.com.mellevex.aboveconnect.feature.token.create_event.presentation.CreateTokenEventState

// Renders the screen content with the current value of the preview state.
internal class PreviewContentLambda(
    private val stateDelegate: MutableState<CreateTokenEventState>,
) {
    @Composable
    operator fun invoke() {
        // Reading value during composition subscribes this call to the state, so assigning a new
        // state recomposes the content.
        Content(stateDelegate.value)
    }
}
