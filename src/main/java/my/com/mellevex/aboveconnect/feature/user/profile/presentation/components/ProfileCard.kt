/*
 * Renders a clickable, square-cornered card showing an icon beside a text label, with a thin
 * translucent grey border. The Card owns the click and the caller's modifier, and a padded Row
 * inside lays out the icon and text. One tint colours both, and callers can override it and the
 * faint grey container colour.
 */
package my.com.mellevex.aboveconnect.feature.user.profile.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryAccentGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceLarge
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium

/**
 * Silences the naming warning for the underscore-prefixed local values declared below.
 */
@Suppress("LocalVariableName")
@Composable
fun ProfileCard(
    modifier: Modifier = Modifier,
    icon: Painter,
    iconDescription: String,
    text: String,
    containerColor: Color = primaryAccentGreyColor.copy(alpha = 0.1f),
    tint: Color = MaterialTheme.colorScheme.onSurface,
    onClick: () -> Unit
) {
    val _outerStroke = 1.dp
    val _outerColor = quaternaryGreyColor.copy(alpha = 0.49f)

    // Because onClick goes to the Card, the whole surface, including the padding, is the tap
    // target. The caller's modifier also sizes this outer box rather than the inner row.
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RectangleShape,
        border = BorderStroke(_outerStroke, _outerColor),
        colors = CardDefaults.cardColors(
            containerColor = containerColor
        )
    ) {
        // Padding comes before fillMaxWidth, so the spaceLarge inset stays inside the card on
        // every side. spacedBy adds spaceMedium only between the icon and the text.
        Row(
            modifier = Modifier
                .padding(spaceLarge)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spaceMedium)
        ) {
            Icon(
                painter = icon,
                contentDescription = iconDescription,
                tint = tint
            )

            // The label reuses the icon's tint, so changing tint recolours both together.
            Text(
                text = text,
                style = MaterialTheme.typography.bodyLarge,
                color = tint
            )
        }
    }
}

@Composable
@PreviewLightDark
private fun Preview() {
    PreviewBox(Alignment.Center) {
        // ColorPainter draws a plain grey square without needing a drawable resource. The
        // container colour and tint fall back to their defaults.
        ProfileCard(
            modifier = Modifier.fillMaxWidth(),
            icon = ColorPainter(Color.Gray),
            iconDescription = "Profile",
            text = "Profile",
            onClick = {}
        )
    }

}
