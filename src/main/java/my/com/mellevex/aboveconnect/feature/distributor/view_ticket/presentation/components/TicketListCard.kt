/*
 * Renders one ticket as a clickable row: a square cover thumbnail loaded from the ticket's photo
 * URL, the serial number taking the leftover width, and the status text coloured by its value. The
 * same onClick is given to both the outer card and the inner thumbnail card, so tapping either one
 * fires it. The thumbnail is fetched through Coil with disk and memory caching both turned off, so
 * it is never served from Coil's caches and is requested again each time it loads. A private
 * preview composes the card with a sample ticket.
 */
package my.com.mellevex.aboveconnect.feature.distributor.view_ticket.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BrokenImage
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Ticket
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryAccentGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.successColor

/**
 * Stateless row for a ticket list; the caller owns the ticket data and decides what a click does.
 */
@Composable
fun TicketListCard(
    modifier: Modifier = Modifier,
    ticket: Ticket,
    onClick: () -> Unit,
) {
    // Read here because ImageRequest.Builder needs an Android Context, and composition locals can
    // only be read from composable code.
    val context = LocalContext.current
    // Flat rectangular outer card with a grey fill at 10% alpha and a 1dp grey border at 49%
    // alpha; its onClick makes the whole row tappable.
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = primaryAccentGreyColor.copy(alpha = .1f)
        ),
        border = BorderStroke(1.dp, quaternaryGreyColor.copy(.49f))
    ) {
        // Padding is applied before fillMaxWidth, so the padding sits inside the card's edges.
        // spacedBy inserts a spaceMedium gap between each pair of neighbouring children.
        Row(
            modifier = Modifier
                .padding(sidePaddingSmall)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spaceMedium)
        ) {
            //Cover Photo
            Card(
                onClick = onClick,
                colors = CardDefaults.cardColors(
                    containerColor = Color.Transparent
                ),
                shape = RoundedCornerShape(cornerRadiusSmall),
            ) {
                // The gradient is painted behind the image, so it shows through while the image
                // loads or after it fails, and gives contrast to the white spinner and icon.
                Box(
                    modifier = Modifier.background(
                        brush = cardGradient
                    ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // A 50dp width with aspectRatio(1f) gives a 50x50 square, and Crop scales the
                    // photo to fill that square, cutting off whatever overflows. Until the image
                    // arrives the loading slot shows a 12dp white spinner; if the request fails,
                    // the error slot shows a 12dp white broken-image icon instead.
                    SubcomposeAsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(ticket.coverPhotoUrl)
                            .diskCachePolicy(CachePolicy.DISABLED)
                            .memoryCachePolicy(CachePolicy.DISABLED)
                            .build(),
                        contentDescription = stringResource(R.string.cover_photo),
                        modifier = Modifier
                            .width(50.dp)
                            .aspectRatio(1f),
                        loading = {
                            CircularProgressIndicator(
                                color = Color.White,
                                modifier = Modifier
                                    .size(12.dp)
                            )
                        },
                        contentScale = ContentScale.Crop,
                        error = {
                            Icon(
                                imageVector = Icons.Outlined.BrokenImage,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(12.dp),
                                tint = Color.White
                            )
                        }
                    )
                }
            }

            //Serial Number
            Text(
                modifier = Modifier
                    .weight(1f),
                text = ticket.serialNo,
                style = MaterialTheme.typography.bodyLarge
            )

            // The status is read once and is used both as the shown text and as the key for its
            // colour.
            val status = ticket.status
            // The serial number's weight(1f) pushes this text to the row's end at its natural
            // width, and the start padding adds to the spacedBy gap. The colour match ignores case
            // through uppercase(), so "available" and "Available" both give successColor and
            // "sold" gives the error colour. Any other value, including an empty string, falls
            // back to onSurface. The text keeps its original casing.
            Text(
                modifier = Modifier
                    .padding(start = sidePaddingSmall),
                text = status,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Bold,
                color = when(status.uppercase()) {
                    "AVAILABLE" -> successColor
                    "SOLD" -> MaterialTheme.colorScheme.error
                    else -> MaterialTheme.colorScheme.onSurface
                }
            )
        }
    }
}

/**
 * Used only by the IDE preview tooling.
 */
@Preview
@Composable
private fun Preview() {
    // Shows the card centred at 90% of the available width, with a no-op click handler.
    PreviewBox(
        alignment = Alignment.Center,
        content = {
            TicketListCard(
                modifier = Modifier
                    .fillMaxWidth(.9f),
                ticket = Ticket(
                    serialNo = "SN111",
                    coverPhotoUrl = "https://upload.wikimedia.org/wikipedia/commons/thumb/4/4e/Aquarius_constellation.JPG/800px-Aquarius_constellation.JPG",
                    status = "AVAILABLE",
                    createdDate = "01/01/2024"
                ),
                onClick = {}
            )
        }
    )
}
