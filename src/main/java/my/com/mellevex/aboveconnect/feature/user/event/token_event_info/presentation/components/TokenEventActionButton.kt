/*
 * Draws an action button made of an icon with a centered caption beneath it. A transparent 60 dp
 * card holds the icon and takes the clicks, so the enabled flag only affects the card, while the
 * caption is always shown. The fixed caption width and the bottom spacer give each button the same
 * footprint. A private preview renders one sample button.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation.components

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
import androidx.compose.ui.unit.dp
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall

/**
 * The caption has no click handler, so only taps on the icon card call onClick, and only while
 * enabled is true.
 */
@Composable
fun TokenEventActionButton(
    modifier: Modifier = Modifier,
    icon: Painter,
    iconDescription: String,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        // The transparent container leaves only the icon visible, while the Card still supplies
        // the click handling and the disabled state.
        Card(
            onClick = onClick,
            modifier = Modifier.size(60.dp),
            enabled = enabled,
            colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        ) {
            // The icon fills the 60 dp card, inset by spaceSmall on each side.
            Icon(
                painter = icon,
                contentDescription = iconDescription,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(spaceSmall),
            )
        }
        // The 100 dp width is wider than the 60 dp card, so long captions wrap onto extra lines
        // instead of widening the column.
        Text(
            text = text,
            modifier = Modifier.width(100.dp),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center
        )
        // Adds trailing space under the caption, below every button.
        Spacer(modifier = Modifier.height(spaceMedium))
    }
}

@Composable
private fun Preview() {
    PreviewBox(alignment = Alignment.Center) {
        // The click is a no-op here, so the preview only shows the layout.
        TokenEventActionButton(
            icon = painterResource(id = R.drawable.ic_user_support_filled),
            iconDescription = "Support",
            text = "Support",
            enabled = true,
            onClick = {}
        )
    }
}
