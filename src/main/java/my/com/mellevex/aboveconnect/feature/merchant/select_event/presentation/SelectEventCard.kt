/*
 * Renders a tappable card for one Event in the merchant event selection screen, with its cover
 * photo beside its name. SelectEventCard nests a small rounded card holding the image inside an
 * outer bordered card, and lays out the image and the name text in a row. The preview composable
 * feeds it a sample Event inside PreviewBox so it can be seen in light and dark themes.
 */
package my.com.mellevex.aboveconnect.feature.merchant.select_event.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.CachePolicy
import coil.request.ImageRequest
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryAccentGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium

/**
 * The card sets no size of its own, so width and outer spacing come from the caller's modifier.
 * Both the outer and the inner card forward taps to the same onClick. A tap on the image reaches
 * the inner card, and a tap anywhere else reaches the outer one.
 */
@Composable
fun SelectEventCard(
    modifier: Modifier = Modifier,
    event: Event,
    onClick: () -> Unit
) {

    // ImageRequest.Builder needs an Android Context, and LocalContext can only be read during
    // composition, so it is captured here.
    val context = LocalContext.current

    // The container is the accent grey at 10% alpha and the border is the quaternary grey at 49%
    // alpha. The corners are square, unlike the rounded inner card.
    Card(
        onClick = onClick,
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = primaryAccentGreyColor.copy(alpha = 0.1f)
        ),
        shape = RectangleShape,
        border = BorderStroke(width = 1.dp, color = quaternaryGreyColor.copy(alpha = 0.49f))
    ) {
        // spacedBy puts a fixed spaceMedium gap between the image and the name. fillMaxWidth makes
        // the row span the whole card.
        Row(
            modifier = Modifier
                .padding(sidePaddingSmall)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spaceMedium)
        ) {
            // The transparent container lets the gradient Box show through, and the rounded shape
            // clips the image's corners.
            Card(
                onClick = onClick,
                colors = CardDefaults.cardColors(
                    containerColor = Color.Transparent
                ),
                shape = RoundedCornerShape(cornerRadiusSmall)
            ) {
                // The gradient stays visible behind the image while it loads or if it fails.
                Box(
                    modifier = Modifier.background(cardGradient),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Disk and memory caching are both disabled, so every new request loads the
                    // cover from its source instead of a cache. A width of 50dp with aspectRatio
                    // 1f gives a 50x50 square, and Crop fills that square by cutting off any
                    // overflow.
                    SubcomposeAsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(event.coverPhotoUrl)
                            .diskCachePolicy(CachePolicy.DISABLED)
                            .memoryCachePolicy(CachePolicy.DISABLED)
                            .build(),
                        contentDescription = stringResource(R.string.event_cover_photo),
                        loading = {
                            CircularProgressIndicator()
                        },
                        error = {
                            SubcomposeAsyncImageContent()
                        },
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .width(50.dp)
                            .aspectRatio(1f)
                    )
                }
            }
            // No maxLines is set, so a long event name wraps onto more lines and makes the row
            // taller.
            Text(
                text = event.name,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

@Composable
@PreviewLightDark
private fun Preview() {
    PreviewBox(alignment = Alignment.Center) {
        // The padding and fillMaxWidth here mirror how a caller is expected to size the card.
        SelectEventCard(
            modifier = Modifier
                .padding(sidePaddingMedium)
                .fillMaxWidth(),
            event = Event(
                id = "1",
                name = "Event 1",
                coverPhotoUrl = "https://images.example/uploads/event/cover_1/cover.jpg"
            ),
            onClick = { }
        )
    }
}
