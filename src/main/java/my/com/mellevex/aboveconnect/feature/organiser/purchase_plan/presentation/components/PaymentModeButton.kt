/*
 * Renders a tappable payment-method tile: a small tinted card showing a logo drawable, with a
 * centred caption underneath. The caller supplies the drawable id, the caption and the click
 * handler, and the preview shows one such tile.
 */
package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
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

@Composable
fun PaymentModeButton(
    modifier: Modifier = Modifier,
    resource: Int,
    text: String,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only this 60dp card carries the click handler, so taps on the caption below it do
        // nothing. Its background is the accent grey at 10% opacity.
        Card(
            onClick = onClick,
            modifier = Modifier
                .size(60.dp),
            shape = RoundedCornerShape(cornerRadiusMedium),
            colors = CardDefaults.cardColors(
                containerColor = primaryAccentGreyColor.copy(alpha = 0.1f)
            )
        ) {
            // The caption doubles as the image's accessibility description. Fit scales the logo to
            // fit inside the 60dp square while keeping its aspect ratio.
            Image(
                painter = painterResource(resource),
                contentDescription = text,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }
        Spacer(modifier = Modifier.height(spaceSmall))
        // The fixed 100dp width is wider than the 60dp card, so the column is 100dp wide. Longer
        // captions wrap onto centred lines instead of widening the tile.
        Text(
            text = text,
            modifier = Modifier
                .width(100.dp),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Renders one tile centred in a preview box, using a bundled logo and its string resource.
 */
@Preview
@Composable
private fun Preview() {
    PreviewBox(
        alignment = Alignment.Center
    ) {
        PaymentModeButton(
            resource = R.drawable.spay_logo,
            text = stringResource(id = R.string.spay),
            onClick = {},
        )
    }
}
