/*
 * Draws the ticket menu's hint line inside a Column. It shows state.hintMessage as bold, centred
 * bodyLarge text across the full width. It takes the state alone, with no InputEvent, so this
 * piece has no handler to forward.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall

internal class OrganiserTicketMenuHintContent(private val state: OrganiserTicketMenuState) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        with(scope) {
            // fillMaxWidth comes before padding, so the spaceSmall inset sits inside the
            // full-width box. TextAlign.Center then centres the message within the padded width
            // rather than the text's own width.
            DataText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spaceSmall),
                text = state.hintMessage,
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
