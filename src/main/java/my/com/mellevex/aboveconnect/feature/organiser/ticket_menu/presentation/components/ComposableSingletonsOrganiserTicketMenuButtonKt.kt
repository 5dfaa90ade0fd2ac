/*
 * Renders the organiser ticket menu button as a light and dark preview, centred in a PreviewBox,
 * with a sample event icon, a fixed label and a click handler that does nothing.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox

@Composable
@PreviewLightDark
private fun Preview() {
    // Alignment.Center places the button in the middle of the preview box, so the column's
    // trailing spacer appears as extra space below the label.
    PreviewBox(
        alignment = Alignment.Center
    ) {
        OrganiserTicketMenuButton(
            icon = painterResource(R.drawable.icon_event),
            iconDescription = stringResource(R.string.event_icon_desc),
            text = "Event Setting",
            enabled = true,
            onClick = { }
        )
    }
}
