/*
 * Draws one tappable home-menu item: a square card holding an icon, with a centred caption under
 * it and a fixed gap at the bottom. A private preview shows one sample item inside PreviewBox.
 */
package my.com.mellevex.aboveconnect.feature.user.home.presentation.components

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall

/**
 * The caller's modifier applies only to the outer Column, while the card and caption keep fixed
 * sizes. Only the card receives onClick, so taps on the caption or the gap below do nothing.
 */
@Composable
fun HomeMenuButton(
    modifier: Modifier = Modifier,
    icon: Painter,
    iconDescription: String,
    text: String,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The card is a fixed 60.dp square. Its container colour is transparent, so the icon
        // stands without a filled background.
        Card(
            onClick = onClick,
            modifier = Modifier.size(60.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.Transparent
            )
        ) {
            // The icon fills the card and is then inset by spaceSmall on every side. This leaves
            // it 60.dp minus twice spaceSmall across.
            Icon(
                painter = icon,
                contentDescription = iconDescription,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(spaceSmall),
            )
        }
        // The caption has a fixed 100.dp width, wider than the card. Long labels wrap onto several
        // centred lines instead of widening the item. With no width in the caller's modifier, the
        // Column takes this 100.dp width.
        Text(
            text = text,
            modifier = Modifier
                .width(100.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        // The gap sits inside the item, so items stacked in a vertical list are spaced apart even
        // with no spacing of their own.
        Spacer(modifier = Modifier.height(spaceMedium))
    }
}


@Preview
@Composable
private fun Preview() {
    // The preview's onClick is empty, so tapping the card here has no effect.
    PreviewBox(Alignment.Center) {
        HomeMenuButton(
            icon = painterResource(R.drawable.icon_event),
            iconDescription = stringResource(R.string.event_icon_desc),
            text = "Event Setting",
            onClick = {

            }
        )
    }
}
