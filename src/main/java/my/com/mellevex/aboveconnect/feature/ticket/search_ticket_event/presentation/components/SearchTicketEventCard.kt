/*
 * Draws one tappable search result for an event: a small square cover thumbnail, loaded
 * asynchronously by Coil from the event's cover photo URL, beside the event name. The outer card
 * and the thumbnail's own card are both given the same onClick, so a tap on either runs the same
 * callback. The Android context read at composition feeds the image request builder.
 */
package my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryAccentGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall

/**
 * The caller supplies the event and the click action; the modifier is applied only to the outer
 * card, so the caller controls outer size and placement.
 */
@Composable
fun SearchTicketEventCard(
    modifier: Modifier = Modifier,
    event: Event,
    onClick: () -> Unit,
) {
    // Read during composition because ImageRequest.Builder needs a Context and cannot call
    // LocalContext itself.
    val context = LocalContext.current

    // Square-cornered frame with a 10% alpha grey fill and a 1dp border at 49% alpha, so the
    // background behind the list shows through faintly.
    Card(
        modifier = modifier,
        onClick = onClick,
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = primaryAccentGreyColor.copy(0.1f)
        ),
        border = BorderStroke(1.dp, quaternaryGreyColor.copy(0.49f))
    ) {
        // Children are spaced by spaceMedium and centred vertically, so the text lines up with the
        // middle of the 50dp thumbnail.
        Row(
            modifier = Modifier
                .padding(sidePaddingSmall)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spaceMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Rounded, transparent card that clips the thumbnail to rounded corners inside the
            // square outer card.
            Card(
                onClick = onClick,
                shape = RoundedCornerShape(cornerRadiusSmall),
                colors = CardDefaults.cardColors(
                    containerColor = Color.Transparent
                )
            ) {
                // The gradient drawn behind the image stays visible while the image loads and
                // whenever it fails to load.
                Box(
                    modifier = Modifier
                        .background(brush = cardGradient),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Width 50dp with aspect ratio 1 gives a 50x50dp slot; Crop fills that square
                    // from any source shape. On error, an empty box fills the slot, so only the
                    // gradient shows.
                    SubcomposeAsyncImage(
                        modifier = Modifier
                            .width(50.dp)
                            .aspectRatio(1f),
                        model = ImageRequest.Builder(context)
                            .data(event.coverPhotoUrl)
                            .build(),
                        contentDescription = stringResource(R.string.event_cover_photo),
                        loading = {
                            CircularProgressIndicator()
                        },
                        error = {
                            Box(modifier = Modifier.fillMaxSize())
                        },
                        contentScale = ContentScale.Crop
                    )
                }
            }

            // Weight 1 gives the name all the width left after the thumbnail and spacing, so a
            // long name stays inside the row instead of pushing the image out.
            Text(
                modifier = Modifier.weight(1f),
                text = event.name,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    PreviewBox(Alignment.Center) {
    }
}
