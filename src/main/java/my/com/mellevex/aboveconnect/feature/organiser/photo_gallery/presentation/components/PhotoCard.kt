/*
 * Shows one square photo tile for the organiser's photo gallery, with a shimmer placeholder while
 * no URL is known. Once a URL arrives, the photo is drawn twice. A blurred, cropped copy fills the
 * square, and a copy scaled to fit is drawn over it, so the blur shows in any uncovered margins.
 * Tap and long-press stay disabled until the fitted copy reports a successful load.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.presentation.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrokenImage
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.Skeleton
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall

/**
 * A null url means the photo is not known yet, so only the skeleton is shown. Null callbacks make
 * the matching gesture do nothing.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PhotoCard(modifier: Modifier = Modifier, url: String? = null, onClick: (() -> Unit)? = null, onLongClick: (() -> Unit)? =null){
    // The context is only used to build the two Coil image requests.
    val context = LocalContext.current
    // This starts false and only the fitted image's onSuccess sets it to true. A load that fails
    // or is still running keeps the card unclickable. Nothing here ever sets it back to false.
    var isReady by remember { mutableStateOf(false) }

    // The card's container colour is transparent, so the gradient Box inside it gives the tile its
    // visible background.
    Card (
        modifier = modifier.combinedClickable(
            enabled = isReady,
            onLongClick = { onLongClick?.invoke() },
            onClick = { onClick?.invoke() }

        ),
        shape = RoundedCornerShape(spaceSmall),
        colors = CardDefaults.cardColors(
            containerColor = Color.Transparent
        )
    ){
        // The gradient sits behind both states. It shows through the transparent skeleton and
        // around any part of the image that does not cover the square.
        Box(
            modifier = Modifier.background(cardGradient),
            contentAlignment = Alignment.TopStart
        ){
            // The state key is whether url is null, so going from null to a URL crossfades from
            // skeleton to images. Changing from one non-null URL to another does not change the
            // key, so no animation runs.
            AnimatedContent(
                targetState = url == null
            ){isLoading ->
                if(isLoading){
                    // The skeleton uses the same 1:1 full-width size as the images, so the tile
                    // keeps its height when the state switches.
                    Skeleton(
                        Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f),
                        backgroundColor = Color.Transparent,
                        shimmerColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.5f)
                    )
                } else {
                    // Blurred cropped copy behind the fitted image
                    SubcomposeAsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(url)
                            .diskCachePolicy(CachePolicy.DISABLED)
                            .memoryCachePolicy(CachePolicy.DISABLED)
                            .build(),
                        contentDescription = stringResource(id = R.string.event_photo),
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f)
                            .blur(blur),
                        contentScale = ContentScale.Crop
                    )
                    // The foreground copy uses Fit within the same square, so the whole photo
                    // stays visible. Like the blurred copy, its request turns off Coil's memory
                    // and disk caches, so the two copies are loaded separately. The empty loading
                    // slot draws nothing, leaving the blurred copy or gradient visible until this
                    // copy loads. On error, a broken-image icon at least 30 dp tall is centred
                    // over the tile.
                    SubcomposeAsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(url)
                            .diskCachePolicy(CachePolicy.DISABLED)
                            .memoryCachePolicy(CachePolicy.DISABLED)
                            .build(),
                        contentDescription = stringResource(id = R.string.event_photo),
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f),
                        error = {
                            Icon(
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .defaultMinSize(Dp.Unspecified, 30.dp),
                                imageVector = Icons.Default.BrokenImage,
                                contentDescription = stringResource(id = R.string.failed),
                                tint = MaterialTheme.colorScheme.error
                            )
                        },
                        loading = {
                        },
                        onSuccess = {
                            isReady = true
                        },
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }
}

/**
 * The preview passes no url, so it only shows the skeleton state with clicks disabled.
 */
@Composable
@Preview
private fun Preview(){
    PreviewBox(
        alignment = Alignment.Center
    ) {
        PhotoCard(
            modifier = Modifier
                .fillMaxWidth(.5f)
        )
    }
}
