/*
 * Draws an action button as a 60dp square card holding an icon, with a centered caption beneath
 * it, all stacked in one column. Taps on the card go to onClick, and enabled decides whether the
 * card accepts them.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import my.com.mellevex.aboveconnect.R.drawable
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryGoldColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall

/**
 * The modifier goes only on the outer Column, so callers place or pad the whole button, card and
 * caption together. The card's own size stays fixed.
 */
@Composable
fun TicketEventActionButton(
    modifier: Modifier = Modifier,
    icon: Painter,
    iconDescription: String,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The transparent fill means only the 1dp gold border outlines the 60dp square. With
        // enabled false, the Material3 Card does not call onClick.
        Card(
            onClick = onClick,
            modifier = Modifier.size(60.dp),
            enabled = enabled,
            colors = CardDefaults.cardColors(containerColor = Color.Transparent),
            border = BorderStroke(1.dp, color = primaryGoldColor),
        ) {
            // fillMaxSize runs before padding, so the icon takes the full 60dp card minus a
            // spaceSmall inset on every side.
            Icon(
                painter = icon,
                contentDescription = iconDescription,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(spaceSmall)
            )
        }

        // The caption's fixed 100dp width is wider than the card, so short labels center under it.
        // Longer labels wrap onto more centered lines instead of widening the column.
        Text(
            text = text,
            modifier = Modifier.width(100.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        // The trailing spacer puts spaceMedium of blank space below every button, even when the
        // caller adds no padding.
        Spacer(modifier = Modifier.height(spaceMedium))
    }
}

@[Composable Preview]
private fun Preview() {
    PreviewBox(
        alignment = Alignment.Center,
    ) {
        // Sample values show an enabled button whose onClick does nothing.
        TicketEventActionButton(
            modifier = Modifier.padding(spaceSmall),
            icon = painterResource(drawable.calendar_add_on),
            iconDescription = "calendar",
            text = "Add",
            enabled = true,
            onClick = {}
        )
    }
}
