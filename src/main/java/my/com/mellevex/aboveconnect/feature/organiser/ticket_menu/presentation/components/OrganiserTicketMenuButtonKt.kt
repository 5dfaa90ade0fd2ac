/*
 * Draws one tile of the organiser ticket menu: a square bordered card holding an icon, with a
 * centred text label under it. The caller's modifier, enabled flag and click handler go straight
 * to the Column and Card, and no state is kept between recompositions.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation.components

import androidx.compose.foundation.BorderStroke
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryAccentGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryGoldColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall

/**
 * The modifier sizes and places only the outer column, never the 60.dp card, so callers cannot
 * resize the tile itself; when enabled is false the Card does not react to clicks.
 */
@Composable
fun OrganiserTicketMenuButton(
    modifier: Modifier = Modifier,
    icon: Painter,
    iconDescription: String,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Stacks card, gap, label and bottom gap from the top, centring each one on the column's
    // horizontal axis.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The fixed 60.dp square is the only clickable area; the label below it does not call
        // onClick.
        Card(
            onClick = onClick,
            modifier = Modifier
                .size(60.dp),
            enabled = enabled,
            shape = RoundedCornerShape(cornerRadiusMedium),
            colors = CardDefaults.cardColors(
                containerColor = primaryAccentGreyColor.copy(alpha = 0.1f)
            ),
            border = BorderStroke(
                1.dp,
                primaryGoldColor
            )
        ) {
            // fillMaxSize with spaceSmall padding keeps the icon inset by spaceSmall on every side
            // of the 60.dp card, so it draws at 60.dp minus twice spaceSmall.
            Icon(
                painter = icon,
                contentDescription = iconDescription,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(spaceSmall)
            )
        }

        Spacer(modifier = Modifier.height(spaceSmall))

        // A 100.dp width is wider than the 60.dp card, so short labels sit centred under the icon
        // and longer ones wrap to more centred lines instead of widening the column further.
        Text(
            text = text,
            modifier = Modifier
                .width(100.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )

        // This trailing gap belongs to each button, so buttons placed one above another are
        // separated by spaceMedium without the caller adding spacing.
        Spacer(modifier = Modifier.height(spaceMedium))
    }
}
