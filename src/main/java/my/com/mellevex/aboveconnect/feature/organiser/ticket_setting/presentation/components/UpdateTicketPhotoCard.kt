/*
 * Renders a titled, clickable square card that shows a ticket photo, with a shimmering placeholder
 * while there is no URL and an error line underneath. The caller owns all state: it passes in
 * title, imageUrl and error and receives taps through onClick, and the card never changes any of
 * them. When imageUrl is non-null, the same URL is loaded twice with caching off, once blurred as
 * a backdrop and once sharp on top, and both are cropped to a square. A non-blank error turns the
 * border to the theme's error colour and fills the text below the card.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.presentation.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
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
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.Skeleton
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur as blurRadius
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.paddingSmall

@Composable
fun UpdateTicketPhotoCard(
    modifier: Modifier = Modifier,
    title: String = "",
    imageUrl: String? = null,
    error: String = "",
    onClick: () -> Unit
) {
    val context = LocalContext.current
    val shape = RoundedCornerShape(cornerRadiusMedium)
    val cardColors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primary)
    // isNotBlank means a whitespace-only error such as "  " still gets the black border, though
    // the bottom Text will still render that whitespace.
    val border = BorderStroke(2.dp, if (error.isNotBlank()) MaterialTheme.colorScheme.error else Color.Black)

    // The skeleton and both images share this value, so all three take the same square: the width
    // comes from the column and aspectRatio(1f) makes the height equal to it.
    val modifierFillMaxWidthAspect = Modifier.fillMaxWidth().aspectRatio(1f)
    val modifierFillMaxWidth = Modifier.fillMaxWidth()

    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        Text(
            text = title,
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurface,
            modifier = modifierFillMaxWidth
        )

        Card(
            onClick = onClick,
            shape = shape,
            colors = cardColors,
            border = border
        ) {
            // The gradient sits behind the content and stays visible through the transparent
            // skeleton background.
            Box(
                modifier = Modifier.background(cardGradient),
                contentAlignment = Alignment.TopStart
            ) {
                // The target state is only whether a URL exists, so null to URL animates from
                // skeleton to images. Changing from one URL to another does not animate;
                // key(imageUrl) below instead drops and rebuilds both image requests for the new
                // URL.
                AnimatedContent(imageUrl == null) {
                    if (it)
                        // The shimmer uses onPrimary at half alpha so it stands out against the
                        // card's primary container colour and gradient.
                        Skeleton(
                            modifierFillMaxWidthAspect,
                            backgroundColor = Color.Transparent,
                            shimmerColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = .5f)
                        )
                    else
                        key(imageUrl) {
                            // Blurred copy drawn underneath the photo as a backdrop
                            SubcomposeAsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data(imageUrl)
                                    .diskCachePolicy(CachePolicy.DISABLED)
                                    .memoryCachePolicy(CachePolicy.DISABLED)
                                    .build(),
                                contentDescription = stringResource(R.string.ticket_photo),
                                modifier = modifierFillMaxWidthAspect.blur(blurRadius),
                                contentScale = ContentScale.Crop
                            )
                            // Only this top image has a loading spinner and a warning icon on
                            // failure; the blurred copy underneath has neither slot. Because both
                            // requests disable Coil's memory and disk caches, neither can reuse
                            // the other's result.
                            SubcomposeAsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data(imageUrl)
                                    .diskCachePolicy(CachePolicy.DISABLED)
                                    .memoryCachePolicy(CachePolicy.DISABLED)
                                    .build(),
                                contentDescription = stringResource(R.string.ticket_photo),
                                modifier = modifierFillMaxWidthAspect,
                                loading = { CircularProgressIndicator() },
                                error = { Icon(Icons.Default.Warning, contentDescription = null) },
                                contentScale = ContentScale.Crop
                            )
                        }
                }
            }
        }

        // The text is centred under the card in the error colour, and an empty error string shows
        // nothing.
        Text(
            text = error,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.error,
            textAlign = TextAlign.Center,
            modifier = modifierFillMaxWidth
        )

    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {

    // The preview leaves out imageUrl and error, so it shows only the null-URL skeleton state with
    // a black border.
    PreviewBox(Alignment.Center) {
        UpdateTicketPhotoCard(
            modifier = Modifier.padding(paddingSmall),
            title = stringResource(R.string.ticket_photo),
            onClick = {}
        )
    }

}
