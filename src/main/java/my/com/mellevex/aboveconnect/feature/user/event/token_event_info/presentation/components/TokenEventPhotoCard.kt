/*
 * Shows an event photo as a fixed 267 by 150 dp image inside a tappable, rounded card whose
 * background is the theme's card gradient. The url parameter sets the state: while it is null, an
 * animated switch shows a shimmering skeleton, and once it is non-null the switch moves to an
 * image loaded from that url through Coil. The same transparent skeleton with a half-alpha
 * onPrimary shimmer also appears while the image downloads and when loading fails. So a failed
 * load looks the same as one still in progress.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.Skeleton
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall

/**
 * Both parameters have defaults, so a bare call shows the placeholder in a card that can be tapped
 * but does nothing.
 */
@Composable
fun TokenEventPhotoCard(
    modifier: Modifier = Modifier,
    url: String? = null,
    onClick: () -> Unit = { }
) {
    // The context is read at the top so the image request builder inside the animated content can
    // use it.
    val context = LocalContext.current
    // IntrinsicSize.Min shrinks the column to its child's width, which is the 267 dp content.
    Column(
        modifier = modifier.width(IntrinsicSize.Min),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The transparent container colour lets the gradient on the inner box show through,
        // clipped to the small rounded corners.
        Card(
            onClick = onClick,
            shape = RoundedCornerShape(spaceSmall),
            colors = CardDefaults.cardColors(
                containerColor = Color.Transparent
            )
        ) {
            Box(
                modifier = Modifier.background(cardGradient),
                contentAlignment = Alignment.TopStart
            ) {
                // A missing url shows a skeleton placeholder instead of the image
                AnimatedContent(
                    targetState = url == null
                ) { loading ->
                    if (loading) {
                        // The skeleton uses the same size as the image, so switching between
                        // states does not resize the card.
                        Skeleton(
                            modifier = Modifier
                                .width(267.dp)
                                .height(150.dp),
                            backgroundColor = Color.Transparent,
                            shimmerColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.5f)
                        )
                    } else {
                        // Crop fills the fixed frame and cuts off the overflow. For example, a
                        // 1000 by 1000 image scales by 0.267 to 267 by 267, losing about 58 dp at
                        // the top and at the bottom.
                        SubcomposeAsyncImage(
                            modifier = Modifier
                                .width(267.dp)
                                .height(150.dp),
                            model = ImageRequest
                                .Builder(context)
                                .data(url)
                                .build(),
                            contentDescription = stringResource(R.string.event_photo),
                            contentScale = ContentScale.Crop,
                            loading = {
                                Skeleton(
                                    modifier = Modifier,
                                    backgroundColor = Color.Transparent,
                                    shimmerColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.5f)
                                )
                            },
                            error = {
                                Skeleton(
                                    modifier = Modifier,
                                    backgroundColor = Color.Transparent,
                                    shimmerColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.5f)
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun Preview() {
    // The preview passes a null url, so it shows only the skeleton state.
    PreviewBox(
        alignment = Alignment.Center
    ) {
        TokenEventPhotoCard(
            url = null
        )
    }
}
