/*
 * Lets a preview render the screen from a MutableState. Reading it through the delegate makes
 * Content recompose whenever the held state is replaced.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue

internal class PreviewStateContent(private val stateDelegate: MutableState<OrganiserTicketMenuState>) {
    @Composable
    operator fun invoke() {
        val state by stateDelegate
        Content(state)
    }
}
