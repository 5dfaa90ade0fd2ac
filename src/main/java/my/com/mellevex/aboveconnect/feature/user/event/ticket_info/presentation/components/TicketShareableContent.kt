/*
 * Renders a ticket as a shareable card on a gradient background: a photo band, a square QR code
 * panel, and then the event name, ticket type, serial number and table tag. As the outer column
 * draws, it records everything it draws into a GraphicsLayer that the caller passes in, then draws
 * that layer to the screen, so the caller keeps a layer holding the finished card. Both pictures
 * arrive as ready-made bitmaps and go through Coil image requests, and the QR panel shows a
 * placeholder icon if its request fails. The preview passes null bitmaps to show how the card
 * looks without images.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_info.presentation.components

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Ticket
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quinaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusLarge
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall

/**
 * The caller owns graphicsLayer and must create it, for example with rememberGraphicsLayer as the
 * preview does; this function only records into it on each draw pass, so the layer always holds
 * the most recently drawn frame.
 */
@Composable
fun TicketShareableContent(
    ticket: Ticket,
    bitmap: Bitmap?,
    qrCodeBitmap: Bitmap?,
    graphicsLayer: GraphicsLayer,
    modifier: Modifier = Modifier
) {
    // Read once here because ImageRequest.Builder needs a Context, and all three image requests
    // below share it.
    val context = LocalContext.current

    Column(
        modifier = modifier
            .drawWithContent {
                // Because background comes after drawWithContent in the chain, drawContent
                // includes the gradient as well as every child; moving background before
                // drawWithContent would leave the gradient out of the recorded layer.
                graphicsLayer.record {
                    this@drawWithContent.drawContent()
                }
                // Recording alone puts nothing on screen; without this call the card would be
                // captured but stay invisible.
                drawLayer(graphicsLayer)
            }
            .background(cardGradient),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The photo band is half as tall as it is wide, so a 360dp-wide column gives a 360x180dp
        // band.
        Box(
            modifier = Modifier.fillMaxWidth().aspectRatio(2f),
            contentAlignment = Alignment.Center
        ) {
            // Background image to provide context blur, and foreground will show the whole image
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(context)
                    .data(bitmap)
                    .build(),
                contentDescription = stringResource(R.string.ticket_photo),
                modifier = Modifier
                    .fillMaxSize()
                    .blur(blur),
                contentScale = ContentScale.Crop
            )

            // Foreground image to show the whole image
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(context)
                    .data(bitmap)
                    .build(),
                contentDescription = stringResource(R.string.ticket_photo),
                modifier = Modifier.fillMaxSize(),
                loading = {
                    // Background color
                },
                error = {
                    Icon(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(spaceSmall),
                        painter = painterResource(R.drawable.photo_place_holder),
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.surfaceContainer
                    )
                },
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Fit,
            )
        }

        // Keeps the photo band and the QR card from touching.
        Spacer(Modifier.height(spaceSmall))

        // The card is 80% of the column width and square, so a 360dp column gives a 288dp square;
        // the padding applies outside the border on all four sides, so the visible card stays
        // square.
        Card(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .aspectRatio(1f)
                .padding(spaceSmall),
            shape = RoundedCornerShape(cornerRadiusLarge),
            colors = CardDefaults.cardColors(
                containerColor = Color.Transparent
            ),
            border = BorderStroke(2.dp, Color.Black)
        ) {
            // The card container is transparent, so this gradient box gives the card its fill,
            // clipped to the card's rounded shape.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(cardGradient),
                contentAlignment = Alignment.TopStart
            ) {
                // Memory and disk caching are both off, so the request uses the qrCodeBitmap
                // passed in now and not a stored copy. FillBounds stretches the bitmap to the
                // square box without keeping its aspect ratio.
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(qrCodeBitmap)
                        .diskCachePolicy(CachePolicy.DISABLED)
                        .memoryCachePolicy(CachePolicy.DISABLED)
                        .build(),
                    contentDescription = stringResource(R.string.qr_code),
                    modifier = Modifier.fillMaxSize(),
                    loading = {
                        // Background color
                    },
                    error = {
                        Icon(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(spaceSmall),
                            painter = painterResource(R.drawable.photo_place_holder),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.surfaceContainer
                        )
                    },
                    contentScale = ContentScale.FillBounds
                )
            }
        }

        Spacer(Modifier.height(spaceSmall))

        // The text block is inset horizontally by spaceSmall, and the row inside adds a second
        // inset of the same size.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = spaceSmall),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The event name is on a line of its own above the detail row.
            Text(
                text = ticket.eventName,
                color = quinaryGreyColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall
            )

            Spacer(Modifier.height(spaceSmall))

            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = spaceSmall),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The type name and the table tag both have weight 1f, so they split the width
                // left over equally. In a 300dp row with an 80dp serial box and two spacers, each
                // side text gets the same share, which keeps the serial box centred.
                Text(
                    text = ticket.typeName,
                    modifier = Modifier.weight(1f),
                    color = quinaryGreyColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
                Spacer(Modifier.width(spaceSmall))
                // No color is given, so the serial number uses the theme's default text color,
                // unlike the grey labels on either side.
                Text(
                    text = ticket.serialNo,
                    modifier = Modifier
                        .border(
                            border = BorderStroke(2.dp, Color.Black),
                            shape = RoundedCornerShape(cornerRadiusSmall)
                        )
                        .padding(spaceSmall),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall
                )
                Spacer(Modifier.width(spaceSmall))
                // TextAlign.End pushes the table tag against the right edge of its half, mirroring
                // the type name on the left.
                Text(
                    text = ticket.tableTag,
                    modifier = Modifier.weight(1f),
                    color = quinaryGreyColor,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.titleLarge
                )
            }

            // Adds bottom margin inside the column, so it is part of the recorded image.
            Spacer(Modifier.height(spaceSmall))
        }
    }
}


/**
 * Shows the card with sample ticket text and no images.
 */
@Preview
@Composable
private fun Preview() {
    // rememberGraphicsLayer keeps the same layer across recompositions of the preview.
    val graphicsLayer = rememberGraphicsLayer()

    PreviewBox(Alignment.Center) {
        // With both bitmaps null, no picture can load, so the preview shows the fallback look for
        // the photo band and the QR panel.
        TicketShareableContent(
            ticket = Ticket(
                eventName = "Event 123",
                typeName = "VIP",
                serialNo = "V1001",
                tableTag = "Table 1"
            ),
            bitmap = null,
            qrCodeBitmap = null,
            graphicsLayer = graphicsLayer
        )
    }
}
