/*
 * Shows a circular profile photo: a shimmer skeleton while the photo string is null, then the
 * image loaded through Coil with disk and memory caching turned off, or a broken-image icon if
 * loading fails. ProfilePhoto builds the content and hands it to ProfilePhotoCard, which picks a
 * clickable or a plain circular Card depending on whether onClick is supplied.
 */
package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrokenImage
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
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.CachePolicy
import coil.request.ImageRequest
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardGradient

/**
 * The current Context is read once through let and used as it when building the ImageRequest; the
 * AnimatedContent lambda names its parameter isLoading, so it still refers to the Context there.
 */
@Composable
fun ProfilePhoto(modifier: Modifier = Modifier, photo: String? = null, onClick: (() -> Unit)? = null) =
    LocalContext.current.let {
        ProfilePhotoCard(modifier, onClick) { // Control image loading through AnimatedContent's content lambda
            Box(modifier = Modifier.background(cardGradient), contentAlignment = Alignment.TopStart) {
                // The target state is only null versus non-null, so the cross-fade runs just when
                // a photo first appears or is removed, not when one string is replaced by another.
                AnimatedContent(targetState = photo == null, content = { isLoading ->
                    if (isLoading)
                        Skeleton(Modifier.fillMaxWidth().aspectRatio(1f), backgroundColor = Color.Transparent, shimmerColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.5f))
                    else
                        key(photo) {
                            // Wrapped in key(photo), so a new photo string discards the previous
                            // image state and starts a fresh request, which with both caches
                            // disabled always fetches again.
                            SubcomposeAsyncImage(
                                ImageRequest.Builder(it).data(photo)
                                            .diskCachePolicy(CachePolicy.DISABLED)
                                                        .memoryCachePolicy(CachePolicy.DISABLED)
                                    .build(),
                                stringResource(R.string.profile),
                                Modifier.fillMaxWidth().aspectRatio(1f),
                                loading = {
                                    SubcomposeAsyncImageContent(Modifier.background(Color.Black))
                                },
                                error = { Image(Icons.Default.BrokenImage, null, Modifier.fillMaxSize() , contentScale = ContentScale.Crop) },
                                contentScale = ContentScale.Crop
                            )
                        }
                }
                )
            }
        }
    }

/**
 * Both branches use CircleShape and the primary container color; only a non-null onClick selects
 * the Card overload that reacts to clicks.
 */
@Composable
private fun ProfilePhotoCard(modifier: Modifier, onClick: (() -> Unit)?, content: @Composable () -> Unit) =
    if (onClick != null)
        Card(
            onClick,
            modifier,
            shape = CircleShape,
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primary),
            content = { content() }
        )
    else
        Card(
            modifier,
            CircleShape,
            CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primary),
            content = { content() }
        )

@Preview
@Composable
private fun Preview() = PreviewBox(Alignment.Center) {
    // A non-null string makes the preview render the image branch instead of the skeleton.
    ProfilePhoto(photo = "url")
}
