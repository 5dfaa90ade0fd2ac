/*
 * Shows an event as a clickable card with a 267 by 150 dp cover area above the event name. While
 * the event or its cover photo URL is missing, the cover area shows a shimmering skeleton. Once a
 * URL is present, the image is loaded with caching turned off, and a broken-image icon appears if
 * loading fails. The card is disabled when no click handler is passed, and the preview renders
 * this empty, loading state.
 */
package my.com.mellevex.aboveconnect.feature.token.event_home.presentation.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrokenImage
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.Skeleton
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall

/**
 * A null event means the event is still loading. A null onClick makes the card non-interactive
 * rather than a no-op button.
 */
@Composable
@Suppress("AnimateAsStateLabel")
fun TokenEventCard(
    modifier: Modifier = Modifier,
    event: Event? = null,
    onClick: (() -> Unit)? = null
) {
    // Captured once here because the image request builder needs a Context, and that builder runs
    // inside nested content lambdas.
    val context = LocalContext.current

    // Minimum intrinsic width sizes the column to its widest child's minimum, here the fixed 267
    // dp cover, so a long event name wraps instead of stretching the card.
    Column(
        modifier = modifier.width(intrinsicSize = IntrinsicSize.Min),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Enabled only when a handler exists. The container is transparent so the gradient Box
        // underneath provides the card's visible colour.
        Card(
            onClick = { onClick?.invoke() },
            enabled = onClick != null,
            shape = RoundedCornerShape(spaceSmall),
            colors = CardDefaults.cardColors(
                containerColor = Color.Transparent
            )
        ) {
            Box(
                modifier = Modifier.background(brush = cardGradient),
                contentAlignment = Alignment.TopStart
            ) {
                // The state is true whenever the event is null or its cover photo URL is null. For
                // example, an event with a name but no URL still shows the skeleton. A change from
                // true to false animates from the skeleton to the image.
                AnimatedContent(
                    targetState = (event?.coverPhotoUrl == null)
                ) { isLoading ->
                    if (isLoading) {
                        Skeleton(
                            modifier = Modifier.width(267.dp).height(150.dp),
                            backgroundColor = Color.Transparent,
                            shimmerColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.5f)
                        )
                    } else {
                        // This branch is only composed when the state was false, which required a
                        // non-null event with a URL, and the assertion below relies on that.
                        SubcomposeAsyncImage(
                            modifier = Modifier.width(267.dp).height(150.dp),
                            model = ImageRequest.Builder(context = context)
                                .data(event!!.coverPhotoUrl)
                                .diskCachePolicy(CachePolicy.DISABLED)
                                .memoryCachePolicy(CachePolicy.DISABLED)
                                .build(),
                            contentDescription = stringResource(R.string.event_cover_photo),
                            contentScale = ContentScale.Crop,
                            loading = {
                                Skeleton(shimmerColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.5f))
                            },
                            error = {
                                Column(
                                    modifier = Modifier.fillMaxSize(),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    verticalArrangement = Arrangement.Center
                                ) {
                                    Icon(
                                        imageVector = Icons.Default.BrokenImage,
                                        contentDescription = stringResource(R.string.broken_image)
                                    )
                                }
                            }
                        )
                    }
                }
            }
        }
        // While the event is null, the name passed down is null too.
        DataText(
            modifier = Modifier.padding(all = spaceSmall),
            text = event?.name,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // No event or click handler is passed, so the preview shows the disabled card with the
    // skeleton.
    PreviewBox(alignment = Alignment.Center) {
        TokenEventCard()
    }
}
