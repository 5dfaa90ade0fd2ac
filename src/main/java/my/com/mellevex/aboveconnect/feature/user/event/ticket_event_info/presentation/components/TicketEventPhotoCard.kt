/*
 * Shows an event photo inside a clickable card with rounded corners and a gradient background.
 * While `url` is null it shows a shimmer skeleton. Once `url` is set it stacks a blurred, cropped
 * copy of the image under a fitted copy of the same image. `AnimatedContent` switches between
 * these two states on whether `url` is null, and every state keeps a fixed 267×150 dp area.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.Skeleton
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall

/**
 * A null `url` means "still loading". `onClick` goes to the `Card`, so the whole card is the tap
 * target, and the default does nothing.
 */
@Composable
fun TicketEventPhotoCard(
    modifier: Modifier = Modifier,
    url: String? = null,
    onClick: () -> Unit = {}
) {

    // `ImageRequest.Builder` needs an Android `Context`; it is read once here and shared by both
    // image requests below.
    val context = LocalContext.current

    // `IntrinsicSize.Min` sizes the column to its content's minimum intrinsic width, which comes
    // from the fixed 267 dp children below.
    Column(
        modifier = modifier
            .width(IntrinsicSize.Min),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The container is transparent so the `Box`'s `cardGradient` is what shows as the card's
        // background.
        Card(
            onClick = onClick,
            shape = RoundedCornerShape(spaceSmall),
            colors = CardDefaults.cardColors(
                containerColor = Color.Transparent
            )
        ) {
            // `Box` draws its children in order, so later ones paint over earlier ones. The
            // gradient shows through the transparent skeleton and around a fitted image narrower
            // or shorter than 267×150 dp.
            Box(
                modifier = Modifier
                    .background(
                        cardGradient
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The state is only a Boolean, so going from null to a URL runs the default
                // transition. Swapping one non-null URL for another keeps the state at false and
                // just reloads the images without animating.
                AnimatedContent(
                    targetState = url == null,

                    ) { isLoading ->
                    if (isLoading) {
                        // Same 267×150 dp as the images, so the card keeps its size when loading
                        // finishes. The shimmer is `onPrimary` at half alpha over the gradient.
                        Skeleton(
                            modifier = Modifier
                                .width(267.dp)
                                .height(150.dp),
                            backgroundColor = Color.Transparent,
                            shimmerColor = MaterialTheme.colorScheme.onPrimary.copy(
                                alpha = 0.5f
                            )
                        )

                    } else {
                        // Blurred, cropped copy fills the card behind the fitted image
                        SubcomposeAsyncImage(
                            model = ImageRequest
                                .Builder(context)
                                .data(url)
                                .build(),
                            contentDescription = stringResource(
                                id = R.string.event_photo
                            ),
                            modifier = Modifier
                                .width(267.dp)
                                .height(150.dp)
                                .blur(blur),
                            contentScale = ContentScale.Crop
                        )

                        // Drawn on top of the blurred copy. `Fit` keeps the whole photo visible,
                        // and the cropped blur fills the leftover space. Only this image shows a
                        // spinner while loading and a warning icon on failure.
                        SubcomposeAsyncImage(
                            model = ImageRequest
                                .Builder(context)
                                .data(url)
                                .build(),
                            contentDescription = stringResource(
                                id = R.string.event_photo
                            ),
                            modifier = Modifier
                                .width(267.dp)
                                .height(150.dp),
                            loading = {
                                CircularProgressIndicator()
                            },
                            error = {
                                Icon(
                                    imageVector = Icons.Default.Warning,
                                    contentDescription = null
                                )
                            },
                            contentScale = ContentScale.Fit
                        )
                    }
                }

            }
        }
    }
}

/**
 * Passes no `url`, so the preview shows only the skeleton state.
 */
@Composable
@Preview
private fun Preview() {
    PreviewBox(
        alignment = Alignment.Center
    ) {
        // Given `fillMaxWidth` to preview the card inside a width constraint from the caller.
        TicketEventPhotoCard(
            modifier = Modifier.fillMaxWidth()
        )
    }
}
