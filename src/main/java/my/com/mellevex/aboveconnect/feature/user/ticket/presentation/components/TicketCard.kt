/*
 * Draws one clickable ticket row as a bordered card: a square cover thumbnail, the ticket's type
 * name and serial number stacked in the middle, and its table tag at the far end. The caller
 * supplies the ticket and a click handler, and the card only reads from the Ticket. The cover
 * image is fetched asynchronously, with a spinner while it loads and a warning icon if it fails. A
 * private preview renders the card with sample data.
 */
package my.com.mellevex.aboveconnect.feature.user.ticket.presentation.components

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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Ticket
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardGradient as CardGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall as CornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryAccentGreyColor as PrimaryAccentGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall as SidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium as SpaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.tertiaryGreyColor as TertiaryGreyColor

@Composable
fun TicketCard(
    modifier: Modifier = Modifier,
    ticket: Ticket,
    onClick: () -> Unit
) {
    // Read during composition because LocalContext is a composition local; the image request
    // builder below needs a Context and cannot fetch it itself.
    val context = LocalContext.current

    // Outer card with square corners, a 1dp grey border and a 10%-alpha grey fill; tapping
    // anywhere on it calls onClick.
    Card(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth(),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = PrimaryAccentGreyColor.copy(alpha = 0.1f)
        ),
        border = BorderStroke(
            width = 1.dp,
            color = TertiaryGreyColor
        )
    ) {
        // The three children are vertically centred and separated by SpaceMedium, so the
        // thumbnail, text column and tag line up on one axis.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SpaceMedium),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(SpaceMedium)
        ) {
            // The thumbnail card gets the same onClick, so a tap on the image reaches the same
            // handler as a tap elsewhere on the row. Its container is transparent so the gradient
            // in the Box underneath stays visible, while its rounded shape gives the thumbnail its
            // corners.
            Card(
                onClick = onClick,
                shape = RoundedCornerShape(CornerRadiusSmall),
                colors = CardDefaults.cardColors(
                    containerColor = Color.Transparent
                )
            ){
                // The gradient sits behind the image, so it shows while the image loads, after a
                // failed load, or through any transparent pixels.
                Box(
                    modifier = Modifier.background(
                        brush = CardGradient
                    )
                ) {
                    // Using the subcompose variant lets the loading and error slots be arbitrary
                    // composables. Width 50dp with aspectRatio 1f gives a 50×50 square, and Crop
                    // fills it fully, trimming the longer side of a non-square image; for example,
                    // a 200×100 source is scaled to 100×50 and then cut to its centre.
                    SubcomposeAsyncImage(
                        model = ImageRequest.Builder(context = context)
                            .data(ticket.coverPhotoUrl)
                            .build(),
                        contentDescription = stringResource(R.string.cover_photo),
                        modifier = Modifier
                            .width(50.dp)
                            .aspectRatio(1f),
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

            // weight(1f) gives this column all width left after the thumbnail and tag are
            // measured, so long names wrap here while the tag keeps its natural width at the end.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = ticket.typeName,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodyLarge
                )

                // Drawn at 49% alpha of onSurface so the serial number reads as secondary to the
                // type name above it.
                Text(
                    text = ticket.serialNo,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurface.copy(
                        alpha = 0.49f
                    )
                )
            }

            // Extra start padding adds to the row spacing, which sets the tag further apart from
            // the text column.
            Text(
                text = ticket.tableTag,
                modifier = Modifier.padding(start = SidePaddingSmall),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

/**
 * Renders a sample ticket centred in PreviewBox with a no-op click handler, so the card can be
 * inspected without real data.
 */
@Preview
@Composable
private fun Preview() {
    PreviewBox(
        alignment = Alignment.Center
    ) {
        TicketCard(
            ticket = Ticket(
                id = "123456",
                coverPhotoUrl = "https://random.imagecdn.app/200/200",
                typeName = "VIP Ticket",
                serialNo = "TICK-00123",
                tableTag = "A12"
            ),
            onClick = {}
        )
    }
}
