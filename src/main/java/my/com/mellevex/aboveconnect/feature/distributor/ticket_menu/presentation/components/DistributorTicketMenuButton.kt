/*
 * Renders one tappable menu entry for the distributor ticket menu: a small bordered icon card with
 * a centred caption underneath. The caller's modifier applies only to the outer column, so sizing
 * and padding passed in wrap the whole entry, while the card and caption keep their own fixed
 * widths. A preview shows an enabled and a disabled entry side by side.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryAccentGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryGoldColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceLarge
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall

/**
 * Because modifier comes first with a default and the rest have none, callers pass the other
 * arguments by name, as the preview does.
 */
@Composable
fun DistributorTicketMenuButton(
    modifier: Modifier = Modifier,
    icon: Painter,
    contentDescription: String,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Column (
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // The card is a fixed 60dp square, whatever modifier the caller passes; with enabled
        // false, Material3 does not invoke onClick.
        Card(
            onClick = onClick,
            modifier = Modifier
                .size(60.dp),
            enabled = enabled,
            shape = RoundedCornerShape(cornerRadiusMedium),
            colors = CardDefaults
                .cardColors(
                    containerColor = primaryAccentGreyColor
                        .copy(alpha = 0.1f)
                ),
            border = BorderStroke(
                width = 1.dp,
                color = primaryGoldColor,
            )
        ) {
            // The icon fills the card minus spaceSmall on every side, so its drawing area is 60dp
            // less twice spaceSmall in each direction.
            Icon(
                painter = icon,
                contentDescription = contentDescription,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(spaceSmall)
            )
        }
        Spacer(modifier = Modifier.height(spaceSmall))
        // The caption is 120dp wide, twice the card, and centred, so labels stay aligned under the
        // icon and longer ones wrap.
        Text(
            text = text,
            modifier = Modifier.width(120.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        // This trailing gap is part of the entry's own height, so entries stacked in a column are
        // already spaced apart.
        Spacer(modifier = Modifier.height(spaceMedium))
    }
}

@Composable
@Preview
private fun Preview(){
    PreviewBox(
        alignment = Alignment.Center
    ) {
        Row {
            // The two entries differ only in enabled, letting both states be compared.
            DistributorTicketMenuButton(

                icon = painterResource(R.drawable.ic_button_login),
                contentDescription = "Button Description",
                text = "Button Text",
                enabled = true,
                onClick = { },
                modifier = Modifier.padding(spaceMedium)
            )
            Spacer(modifier = Modifier.width(spaceLarge))
            DistributorTicketMenuButton(

                icon = painterResource(R.drawable.ic_button_login),
                contentDescription = "Button Description",
                text = "Button Text",
                enabled = false,
                onClick = { },
                modifier = Modifier.padding(spaceMedium)
            )
        }

    }
}
