/*
 * Draws one selectable event entry as a flat, bordered card holding a row with a small square
 * cover image and the event name filling the rest. Both the outer card and the inner image card
 * forward taps to the caller's single onClick, so tapping the thumbnail acts the same as tapping
 * the row.
 */
package my.com.mellevex.aboveconnect.feature.user.select_event.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryAccentGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium

@Composable
fun SelectEventCard(
    modifier: Modifier = Modifier,
    event: Event,
    onClick: () -> Unit,
) {
    // The Android context is read here because the Coil ImageRequest builder below needs one.
    val context = LocalContext.current

    // A square frame with a 10%-alpha grey fill and a 49%-alpha grey border; the caller's modifier
    // sizes this whole entry.
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = primaryAccentGreyColor.copy(alpha = 0.1F)
        ),
        border = BorderStroke(
            width = 1.dp,
            color = quaternaryGreyColor.copy(alpha = 0.49F)
        )
    ) {
        Row(
            modifier = Modifier
                .padding(sidePaddingSmall)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spaceMedium),
        ) {
            // This inner card is clickable in its own right, so it gets the same onClick and a tap
            // on the thumbnail still reaches the caller.
            Card(
                onClick = onClick,
                shape = RoundedCornerShape(cornerRadiusSmall),
                colors = CardDefaults.cardColors(
                    containerColor = Color.Transparent
                )
            ) {
                // The gradient sits behind the image, so it is what shows while the photo loads or
                // if it fails, as both slots below are empty.
                Box(
                    modifier = Modifier.background(
                        brush = cardGradient,
                    ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // A 50dp width with aspectRatio 1 gives a 50 by 50 dp square, and Crop trims
                    // the longer side of a non-square photo, so a 1600x900 cover loses its left
                    // and right edges.
                    SubcomposeAsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(event.coverPhotoUrl)
                            .build(),
                        contentDescription = stringResource(R.string.event_cover_photo),
                        modifier = Modifier
                            .width(50.dp)
                            .aspectRatio(1F),
                        contentScale = ContentScale.Crop,
                        error = {},
                        loading = {},
                    )
                }
            }
            // Weight 1 gives the name all the width left after the thumbnail and the spaceMedium
            // gap, so a long name wraps rather than pushing the image out.
            Text(
                modifier = Modifier.weight(1F),
                text = event.name,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}

@PreviewScreenSizes
@Composable
private fun Preview() {
    PreviewBox(alignment = Alignment.Center) {
    }
}
