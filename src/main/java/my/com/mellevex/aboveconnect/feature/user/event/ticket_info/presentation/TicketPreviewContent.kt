/*
 * Wraps an info state and a graphics layer as a plain composable lambda that renders
 * TicketShareableContent. The ticket and bitmaps are read from the state held at construction, so
 * showing newer state needs a new instance.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_info.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.layer.GraphicsLayer

import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.presentation.components.TicketShareableContent

class TicketPreviewContent(
    private val state: EventTicketInfoState,
    private val graphicsLayer: GraphicsLayer
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        TicketShareableContent(
            // Built only inside the screen's state.ticket?.let, so the ticket is set.
            state.ticket!!,
            state.ticketBitmap,
            state.qrCodeBitmap,
            graphicsLayer
        )
    }
}
