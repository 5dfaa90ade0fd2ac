/*
 * Shows one event as a card with a cover-image area over a gradient and the event name underneath.
 * While the event or its cover URL is null, AnimatedContent shows a shimmering skeleton. Once a
 * URL is present, it animates to two images of that URL drawn one over the other: a cropped,
 * blurred copy behind a fitted sharp copy. A tap goes to onClick, and with no callback the card is
 * disabled.
 */
package my.com.mellevex.aboveconnect.feature.ticket.event_home.presentation.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.Skeleton
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall

/**
 * A null event is the loading state and shows the skeleton; a null onClick makes the card
 * non-interactive.
 */
@Composable
fun TicketEventCard(
    modifier: Modifier = Modifier,
    event: Event? = null,
    onClick: (() -> Unit)? = null
) {
    // IntrinsicSize.Min sizes the column to the widest child minimum. The images are a fixed
    // 267dp, so the column is 267dp wide and the name wraps to that width unless a single word is
    // longer.
    Column(
        modifier = modifier
            .width(IntrinsicSize.Min),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Card needs a non-null click lambda, so the optional callback is wrapped here and the
        // enabled flag does the gating.
        Card(
            onClick = { onClick?.invoke() },
            shape = RoundedCornerShape(spaceSmall),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primary
            ),
            enabled = onClick != null,
        ) {
            Box(
                modifier = Modifier.background(cardGradient),
                contentAlignment = Alignment.TopStart
            ) {
                val context = LocalContext.current
                // The target state is true while the event or its cover URL is null, and the
                // transition runs whenever that flips.
                AnimatedContent(
                    event?.coverPhotoUrl == null
                ) { isLoading ->
                    if (!isLoading) {
                        // Cropped to fill the 267×150 frame and blurred, this copy fills any bands
                        // the fitted image above it leaves empty. The non-null assertion leans on
                        // isLoading being false only when event was non-null.
                        SubcomposeAsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(event!!.coverPhotoUrl)
                                .build(),
                            contentDescription = stringResource(R.string.event_cover_photo),
                            modifier = Modifier
                                .width(267.dp)
                                .height(150.dp)
                                .blur(blur),
                            contentScale = ContentScale.Crop
                        )
                        // After the assertion above, event is smart-cast to non-null here. Fit
                        // keeps the whole picture visible. The empty loading and error slots draw
                        // nothing, so the blurred layer and gradient show through.
                        SubcomposeAsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(event.coverPhotoUrl)
                                .build(),
                            contentDescription = stringResource(R.string.event_cover_photo),
                            modifier = Modifier
                                .width(267.dp)
                                .height(150.dp),
                            loading = {

                            },
                            error = {

                            },
                            contentScale = ContentScale.Fit
                        )
                    } else {
                        // A transparent background lets the card gradient show behind the
                        // half-alpha onPrimary shimmer.
                        Skeleton(
                            modifier = Modifier
                                .width(267.dp)
                                .height(150.dp),
                            backgroundColor = Color.Transparent,
                            shimmerColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = .5f)
                        )
                    }
                }
            }
        }
        // The event name sits outside the Card, so it is not part of the clickable surface.
        DataText(
            modifier = Modifier
                .padding(spaceSmall),
            text = event?.name,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

@PreviewScreenSizes
@PreviewLightDark
@Composable
private fun Preview() {
    PreviewBox(Alignment.Center) {
        // A null event previews the loading skeleton on a disabled card.
        TicketEventCard(
            event = null
        )
    }
}
