/*
 * Draws a square icon tile with a centred caption under it, stacked in a horizontally centred
 * column. Taps go through the card straight to the caller's onClick, and the enabled flag is
 * passed to the card alone, so only the icon area reacts to taps and the caption never does. A
 * private preview renders one tile in its disabled state.
 */
package my.com.mellevex.aboveconnect.feature.merchant.menu.presentation.components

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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryAccentGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall

/**
 * The caller's modifier reaches only the outer column; the card and caption keep their fixed sizes
 * whatever it sets.
 */
@Composable
fun MerchantMenuButton(
    modifier: Modifier = Modifier,
    icon: Painter,
    iconDescription: String,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only this card takes clicks; with enabled false it ignores taps. Its fill is the accent
        // grey at 10% alpha, so the tile shows as a faint tint.
        Card(
            onClick = onClick,
            modifier = Modifier.size(60.dp),
            enabled = enabled,
            shape = RoundedCornerShape(cornerRadiusMedium),
            colors = CardDefaults.cardColors(
                containerColor = primaryAccentGreyColor.copy(alpha = 0.1f)
            )
        ) {
            // The icon fills the 60 dp card less spaceSmall on every side, so it gets 60 dp minus
            // twice spaceSmall each way.
            Icon(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(spaceSmall),
                painter = icon,
                contentDescription = iconDescription
            )
        }

        Spacer(Modifier.height(spaceSmall))

        // The fixed 120 dp width, twice the card's, sets the column's width; longer captions wrap
        // and stay centred instead of widening the tile.
        Text(
            modifier = Modifier.width(120.dp),
            text = text,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Preview
@Composable
private fun Preview() {
    PreviewBox(Alignment.Center) {
        // Shows the disabled look with a no-op click and a literal caption.
        MerchantMenuButton(
            icon = painterResource(R.drawable.icon_event),
            iconDescription = stringResource(R.string.event_icon_desc),
            text = "Event Setting",
            enabled = false,
            onClick = {}
        )
    }
}
