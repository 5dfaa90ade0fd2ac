/*
 * Renders a square QR image inside a rounded card with a black border, drawn over the theme's card
 * gradient. While `url` is null the card shows a shimmering skeleton. Once `url` is set, an
 * animated transition swaps in an image that Coil loads asynchronously, with its disk and memory
 * caches turned off for this request. Loading and failure both fall back to the same skeleton, so
 * the card never shows an empty or broken frame.
 */
package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusLarge

/**
 * The caller sets the size and placement through `modifier`. A null `url` means the QR code is not
 * available yet; a non-null `url` becomes the Coil request data.
 */
@Composable
fun QRCard(modifier: Modifier = Modifier, url: String? = null) {

    val context = LocalContext.current
    val shape = RoundedCornerShape(cornerRadiusLarge)
    val border = BorderStroke(width = 2.dp, color = Color.Black)
    // A transparent container lets the gradient painted by the inner Box show through inside the
    // card's shape and border.
    val colors = CardDefaults.cardColors(containerColor = Color.Transparent)

    Card(
        modifier = modifier,
        shape = shape,
        colors = colors,
        border = border,
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.background(cardGradient)
        ) {
            // Show a placeholder until a QR code URL is available
            AnimatedContent(url == null) {
                // `it` is the target state `url == null`, so the animation runs only when `url`
                // changes between null and non-null. Switching from one URL to another keeps the
                // state false and just rebuilds the image request.
                if (it) {
                    // Full width plus `aspectRatio(1f)` gives the same square footprint as the
                    // image below, so the card does not resize when the content swaps.
                    Skeleton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f),
                        backgroundColor = Color.Transparent,
                        shimmerColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.5f),
                    )
                } else {
                    // `ContentScale.FillBounds` stretches the bitmap to the square, so a
                    // non-square source would be distorted. The loading and error skeletons fill
                    // the same square bounds.
                    SubcomposeAsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(url)
                            .diskCachePolicy(CachePolicy.DISABLED)
                            .memoryCachePolicy(CachePolicy.DISABLED)
                            .build(),
                        contentDescription = stringResource(id = R.string.qr_code),
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f),
                        loading = {
                            Skeleton(
                                modifier = Modifier
                                    .fillMaxSize(),
                                shimmerColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.5f),
                            )
                        },
                        error = {
                            Skeleton(
                                modifier = Modifier
                                    .fillMaxSize(),
                                shimmerColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.5f),
                            )
                        },
                        contentScale = ContentScale.FillBounds,
                    )
                }
            }
        }
    }
}

@LightDarkPreview
@Composable
private fun Preview() = PreviewBox(Alignment.Center) {
    QRCard()
}
