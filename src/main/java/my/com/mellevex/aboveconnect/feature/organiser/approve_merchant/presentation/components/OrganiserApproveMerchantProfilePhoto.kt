/*
 * Shows a profile photo inside a circular card with a gradient background. While the url is null,
 * or while the image is still loading, a shimmering skeleton fills the circle. If loading fails,
 * an empty box leaves only the gradient. The disk and memory caches are turned off, so each fresh
 * request downloads the image again.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.presentation.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.Skeleton
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardGradient

/**
 * Size comes only from the caller's modifier, and the image fills that width at a 1:1 ratio, so
 * the caller should give the card a width.
 */
@Composable
fun OrganiserApproveMerchantProfilePhoto(
    modifier: Modifier = Modifier,
    url: String? = null
) {
    // The context is read here because building the ImageRequest needs one and the content lambda
    // below uses it.
    val context = LocalContext.current

    // The transparent container and CircleShape clip the content to a circle and let the Box
    // gradient show through.
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        shape = CircleShape
    ) {
        // The gradient is what stays visible behind the transparent skeleton and behind the empty
        // error box.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.background(cardGradient)
        ) {
            // A null url shows a skeleton placeholder instead of the photo
            AnimatedContent(
                targetState = url == null
            ) { isLoading ->
                if (isLoading) {
                    Skeleton(
                        modifier = Modifier.fillMaxSize(),
                        backgroundColor = Color.Transparent,
                        shimmerColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.5f)
                    )
                } else {
                    // Keying on the url discards the image's composition state when the url
                    // changes, so the new photo starts from the loading skeleton instead of
                    // keeping the old result.
                    key(url) {
                        // With both caches disabled, going back to a url that was already shown
                        // triggers another network load.
                        SubcomposeAsyncImage(
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1f),
                            model = ImageRequest.Builder(context)
                                .data(url)
                                .diskCachePolicy(CachePolicy.DISABLED)
                                .memoryCachePolicy(CachePolicy.DISABLED)
                                .build(),
                            contentDescription = stringResource(R.string.profile),
                            loading = {
                                Skeleton(
                                    modifier = Modifier.fillMaxSize(),
                                    backgroundColor = Color.Transparent,
                                    shimmerColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.5f)
                                )
                            },
                            error = {
                                Box(modifier = Modifier.fillMaxSize())
                            },
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
        }
    }
}

/**
 * No url is passed here, so the preview shows only the skeleton state.
 */
@Composable
private fun Preview() {
    PreviewBox(Alignment.Center) {
        OrganiserApproveMerchantProfilePhoto()
    }
}
