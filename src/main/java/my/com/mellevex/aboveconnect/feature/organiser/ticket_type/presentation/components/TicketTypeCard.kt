/*
 * Renders one ticket type as a clickable row: a square cover thumbnail fetched from the type's
 * cover photo URL, then the type name and its serial range. The outer card and the inner thumbnail
 * card are given the same onClick, so a tap on the thumbnail or on the rest of the row reaches one
 * callback. A preview renders the card with sample data.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_type.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.TicketType
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryAccentGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.tertiaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium

/**
 * The caller's modifier comes first and fillMaxWidth is chained after it, so the card fills
 * whatever width that modifier leaves it.
 */
@Composable
fun TicketTypeCard(
    modifier: Modifier = Modifier,
    ticketType: TicketType,
    onClick: () -> Unit
) {
    // ImageRequest.Builder needs a Context, and LocalContext can only be read during composition,
    // so it is captured here.
    val context = LocalContext.current

    // Square corners, a 1dp grey border and the accent grey at 10% alpha give the row its framed,
    // lightly tinted look.
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = primaryAccentGreyColor.copy(0.1f)
        ),
        border = BorderStroke(
            width = 1.dp,
            color = tertiaryGreyColor
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(sidePaddingSmall),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spaceMedium)
        ) {
            // This card repeats onClick so taps on the thumbnail are not lost, and its transparent
            // container lets the gradient behind the image show inside the rounded shape.
            Card(
                onClick = onClick,
                shape = RoundedCornerShape(cornerRadiusSmall),
                colors = CardDefaults.cardColors(
                    containerColor = Color.Transparent
                )
            ) {
                // The gradient sits behind the image, so it is what shows while loading, after an
                // error, or through transparent parts of the picture.
                Box(
                    modifier = Modifier
                        .background(
                            brush = cardGradient
                        )
                ) {
                    // Width 50dp with aspect ratio 1 gives a 50x50dp square that Crop fills fully.
                    // Both caches are disabled, so each new request loads the URL again rather
                    // than reusing a stored copy. A spinner shows while loading and a warning icon
                    // with no content description on failure.
                    SubcomposeAsyncImage(
                        modifier = Modifier
                            .width(50.dp)
                            .aspectRatio(1f),
                        model = ImageRequest.Builder(context)
                            .data(ticketType.coverPhotoUrl)
                            .diskCachePolicy(CachePolicy.DISABLED)
                            .memoryCachePolicy(CachePolicy.DISABLED)
                            .build(),
                        contentDescription = stringResource(id = R.string.cover_photo),
                        loading = {
                            CircularProgressIndicator()
                        },
                        error = {
                            Icon(
                                imageVector = Icons.Default.Warning,
                                contentDescription = null
                            )
                        },
                        contentScale = ContentScale.Crop
                    )
                }
            }

            // weight(1f) gives the text column all the width left after the thumbnail and spacing.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = ticketType.typeName,
                    style = MaterialTheme.typography.bodyLarge
                )

                // The prefix is repeated on both ends of the range: prefix "A", first serial 1 and
                // last serial 100 give "A1-A100". onSurface at 49% alpha marks this line as
                // secondary to the name.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = "${ticketType.numberingPrefix}${ticketType.firstSerial}" +
                            "-${ticketType.numberingPrefix}${ticketType.lastSerial}",
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurface.copy(0.49f)
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    PreviewBox(
        alignment = Alignment.Center
    ) {
        // Only typeName is overridden on the fake ticket type, and the click does nothing.
        TicketTypeCard(
            ticketType = FakeTicketType.ticketType.copy(
                typeName = "Eclipse ticket"
            ),
            onClick = {}
        )
    }
}
