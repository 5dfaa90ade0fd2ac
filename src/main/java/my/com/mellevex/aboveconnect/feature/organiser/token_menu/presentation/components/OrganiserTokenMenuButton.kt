/*
 * Draws one square, tappable menu tile with an icon, a centred label underneath and an optional
 * bold "pending" marker, all stacked top-down in a centred column. The card handles clicks and the
 * enabled state, while the caller supplies the icon, the text and a status string that decides
 * whether the marker appears. A preview renders one sample tile.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_menu.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryAccentGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall

/**
 * The caller's modifier applies only to the outer column, so the card keeps its fixed 60 dp size
 * whatever the modifier sets; passing enabled to Card means taps do nothing when it is false.
 */
@Composable
fun OrganiserTokenMenuButton(
    modifier: Modifier = Modifier,
    icon: Painter,
    iconDescription: String,
    text: String,
    enabled: Boolean,
    status: String? = null,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Card(
            modifier = Modifier.size(60.dp),
            onClick = onClick,
            enabled = enabled,
            shape = RoundedCornerShape(cornerRadiusMedium),
            colors = CardDefaults.cardColors(containerColor = primaryAccentGreyColor.copy(0.1f))
        ) {
            Icon(
                painter = icon,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(spaceSmall),
                contentDescription = iconDescription
            )
        }

        Spacer(Modifier.height(spaceSmall))

        // Fixing the label at 100 dp, wider than the 60 dp card, lets it wrap centred under the
        // icon so tiles with long and short labels stay the same width.
        Text(
            modifier = Modifier.width(100.dp),
            text = text,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )

        // Both sides are upper-cased, so "pending" or "Pending" show the marker; a null status or
        // any other value shows nothing.
        if (status?.uppercase() == "PENDING") {
            Text(
                modifier = Modifier.width(100.dp),
                text = stringResource(R.string.pending).uppercase(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.error,
                fontWeight = FontWeight.Bold
            )
        }

        // The trailing spaceMedium gap is part of each tile, so spacing between stacked tiles
        // comes from here.
        Spacer(Modifier.height(spaceMedium))
    }
}

@Preview
@Composable
private fun Preview() {
    // No status is passed, so the preview never shows the pending line.
    PreviewBox(
        Alignment.Center,
        content = {
            OrganiserTokenMenuButton(
                icon = painterResource(R.drawable.icon_event),
                iconDescription = stringResource(R.string.event_icon_desc),
                text = "Event Setting",
                enabled = true,
                onClick = {}
            )
        }
    )
}
