/*
 * Renders Content from a MutableState holder; reading state.value inside the composable makes
 * Compose recompose whenever that state is replaced.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_info.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.layer.GraphicsLayer

@Composable
fun PreviewContent(
    state: MutableState<EventTicketInfoState>,
    graphicsLayer: GraphicsLayer
) {
    Content(
        graphicsLayer = graphicsLayer,
        state = state.value
    )
}
