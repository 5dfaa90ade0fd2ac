/*
 * Draws one tile of the distributor token menu: a 60 dp rounded card holding an icon, with a
 * centered caption underneath, stacked in a column. The caller supplies the icon, its description,
 * the title, the enabled flag and the click handler, and the card calls the handler only while
 * enabled. A private preview renders a disabled sample tile.
 */
package my.com.mellevex.aboveconnect.feature.distributor.token_menu.presentation.components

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
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall

/**
 * The modifier is applied only to the outer column, so callers position or size the whole tile
 * while the card keeps its fixed 60 dp size.
 */
@Composable
fun DistributorTokenMenuButton(
    modifier: Modifier = Modifier,
    iconPainter: Painter,
    iconContentDescription: String,
    title: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Enabled goes straight to the Material3 card, so when it is false taps are ignored and
        // onClick is never called.
        Card(
            onClick = onClick,
            modifier = Modifier
                .size(60.dp),
            enabled = enabled,
            shape = RoundedCornerShape(cornerRadiusMedium),
            colors = CardDefaults.cardColors(
                containerColor = primaryAccentGreyColor.copy(alpha = 0.1f)
            )
        ) {
            // Filling the card and then padding by spaceSmall keeps the icon inset evenly on all
            // four sides of the 60 dp square.
            Icon(
                painter = iconPainter,
                contentDescription = iconContentDescription,
                modifier = Modifier.fillMaxSize().padding(spaceSmall)
            )
        }
        Spacer(modifier = Modifier.height(spaceSmall))
        // The fixed 120 dp width is wider than the 60 dp card, so the column takes the text's
        // width, and longer titles wrap onto centered lines.
        Text(
            text = title,
            modifier = Modifier.width(120.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        // This trailing gap sits inside the tile, so spacing below the caption travels with each
        // button.
        Spacer(modifier = Modifier.height(spaceMedium))
    }
}

@Composable
@Preview
private fun Preview() {
    // The sample passes enabled = false and an empty onClick, so the preview shows the tile in its
    // disabled state.
    PreviewBox(alignment = Alignment.Center) {
        val painter = painterResource(R.drawable.icon_event)
        val iconDescription = stringResource(R.string.event_icon_desc)
        DistributorTokenMenuButton(
            iconPainter = painter,
            iconContentDescription = iconDescription,
            title = "Event Setting",
            enabled = false,
            onClick = {}
        )
    }
}
