/*
 * Shows a distributor's profile photo as a circle over a gradient. A null url shows a shimmering
 * skeleton, and a non-null url shows the image loaded through Coil, with an animated switch
 * between the two. The image has its own skeleton while it loads and a person placeholder if
 * loading fails.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.presentation.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.Skeleton
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardGradient

@Composable
fun OrganiserApproveDistributorProfilePhoto(
    modifier: Modifier = Modifier,
    url: String? = null
) {
    // Captured at composition because the ImageRequest builder below needs a Context.
    val context = LocalContext.current

    // The transparent container lets the gradient Box show through, and the CircleShape gives the
    // photo its round outline.
    Card(
        modifier = modifier,
        shape = CircleShape,
        colors = CardDefaults.cardColors(containerColor = Color.Transparent)
    ) {
        Box(
            modifier = Modifier.background(cardGradient),
            contentAlignment = Alignment.TopStart
        ) {
            // A null url is shown as a loading skeleton
            AnimatedContent(
                targetState = url == null
            ) { isLoading ->
                if (isLoading) {
                    // A transparent background keeps the gradient visible behind the shimmer,
                    // which is onPrimary at half alpha.
                    Skeleton(
                        modifier = Modifier.fillMaxSize(),
                        backgroundColor = Color.Transparent,
                        shimmerColor = MaterialTheme.colorScheme.onPrimary.copy(0.5f)
                    )
                } else {
                    // Keying on url throws away the old image's state when the url changes, so a
                    // new request starts instead of reusing the previous painter.
                    key(url) {
                        // Both caches are disabled, so each new key fetches the image again. The
                        // width is filled and the image cropped to a square, which keeps the
                        // circle fully covered.
                        SubcomposeAsyncImage(
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1f),
                            model = ImageRequest.Builder(context)
                                .data(url)
                                .diskCachePolicy(CachePolicy.DISABLED)
                                .memoryCachePolicy(CachePolicy.DISABLED)
                                .build(),
                            contentDescription = stringResource(id = R.string.profile),
                            loading = { Skeleton(modifier = Modifier.fillMaxSize()) },
                            error = { PlainPersonPlaceholderIc() },
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
        }
    }
}

@Composable
@RatioPreview
private fun Preview() {
    // No url is passed, so the preview shows the skeleton state at 72 dp.
    PreviewBox(
        alignment = Alignment.Center
    ) {
        OrganiserApproveDistributorProfilePhoto(
            Modifier.size(72.dp)
        )
    }
}
