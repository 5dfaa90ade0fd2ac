/*
 * Shows a titled, clickable square card for picking a ticket photo, with an error line below it.
 * The card has a black border that turns to the theme's error colour when errorText has content.
 * With no uri it shows an "add photo" prompt. With a uri it stacks a blurred, cropped copy of the
 * image under a fitted copy. The caller owns the uri and the error text, and onClick only reports
 * taps on the card.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.presentation.components

import android.net.Uri
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusMedium

/**
 * Stateless: what it shows comes only from its parameters, so the caller must pass a new uri or
 * errorText to change it.
 */
@Composable
fun NewTicketPhotoCard(
    modifier: Modifier = Modifier,
    title: String = "",
    uri: Uri? = null,
    errorText: String = "",
    onClick: () -> Unit,
) {
    // Read once during composition because ImageRequest.Builder and AppCompatResources.getDrawable
    // both need a Context, and the lambdas below cannot read composition locals themselves.
    val context = LocalContext.current
    // Items are stacked in a fixed order: title, then card, then error text, each filling the
    // column's width apart from the card.
    Column(modifier = modifier) {
        Text(
            text = title,
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier.fillMaxWidth()
        )
        // The border colour depends on isNotBlank, so an errorText of "   " still gives a black
        // border even though the text line below is not empty.
        Card(
            onClick = onClick,
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primary
            ),
            shape = RoundedCornerShape(cornerRadiusMedium),
            border = BorderStroke(
                width = 2.dp,
                color = if (errorText.isNotBlank()) MaterialTheme.colorScheme.error
                else Color.Black
            )
        ) {
            // TopStart places both images at the same origin, and both are full-width squares, so
            // the fitted photo lies exactly over its blurred copy.
            Box(
                modifier = Modifier.background(cardGradient),
                contentAlignment = Alignment.TopStart
            ) {
                // The target is a Boolean, so the animation runs only when switching between empty
                // and filled. Swapping one uri for another keeps the target false and does not
                // animate.
                AnimatedContent(targetState = uri == null) {
                    // `it` is the target state, so true means there is no photo yet.
                    if (it) {
                        // A 1:1 square keeps the card the same size as in the photo state, so the
                        // layout does not jump when a photo is picked.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1F),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(R.string.add_photo),
                                style = MaterialTheme.typography.titleLarge,
                                color = Color.Black
                            )
                        }
                    } else {
                        // Keying on the uri drops the previous images' composition state when the
                        // uri changes, so both requests start fresh for the new source.
                        key(uri) {
                            // Blurred, cropped copy of the photo as a backdrop behind the fitted image
                            SubcomposeAsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data(uri)
                                    .diskCachePolicy(CachePolicy.DISABLED)
                                    .memoryCachePolicy(CachePolicy.DISABLED)
                                    .build(),
                                contentDescription = stringResource(R.string.ticket_photo),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(1F)
                                    .blur(blur),
                                contentScale = ContentScale.Crop
                            )
                            // Fit draws the whole photo inside the square, and any uncovered bands
                            // show the blurred backdrop beneath. Both the loading and error slots
                            // show the same placeholder drawable. With memory and disk caching
                            // turned off, each new request reads from the uri again.
                            SubcomposeAsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data(uri)
                                    .diskCachePolicy(CachePolicy.DISABLED)
                                    .memoryCachePolicy(CachePolicy.DISABLED)
                                    .build(),
                                contentDescription = stringResource(R.string.ticket_photo),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(1F),
                                loading = {
                                    AsyncImage(
                                        model = AppCompatResources.getDrawable(
                                            context,
                                            R.drawable.placeholder_square
                                        ),
                                        contentDescription = stringResource(R.string.ticket_photo)
                                    )
                                },
                                error = {
                                    AsyncImage(
                                        model = AppCompatResources.getDrawable(
                                            context,
                                            R.drawable.placeholder_square
                                        ),
                                        contentDescription = stringResource(R.string.ticket_photo)
                                    )
                                },
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                }
            }
        }
        // Always composed, even when errorText is empty, and drawn centred in the error colour.
        Text(
            text = errorText,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.error,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // Uses only the defaults (empty title, null uri, no error), so the preview shows the "add
    // photo" state with a black border.
    PreviewBox(Alignment.Center) {
        NewTicketPhotoCard(onClick = {})
    }
}
