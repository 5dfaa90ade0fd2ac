/*
 * Renders one ticket as a tappable row inside a bordered, square-cornered card: a small cover
 * thumbnail on the left, the type name and serial number stacked in the middle, and the table tag
 * on the right. Everything shown comes from the passed Ticket. The composable keeps no state of
 * its own and reports taps only through onClick. Coil loads the cover photo asynchronously,
 * showing a spinner while loading and an empty box on error.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_list.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Ticket
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryAccentGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.tertiaryGreyColor

@Composable
fun EventTicketCard(
    modifier: Modifier = Modifier,
    ticket: Ticket,
    onClick: () -> Unit,
) {

    // The context is read here, during composition, because ImageRequest.Builder below needs an
    // Android Context and LocalContext can only be read inside a composable.
    val context = LocalContext.current

    // fillMaxWidth is chained after the caller's modifier, so the caller's constraints apply
    // first; the container is primaryAccentGreyColor at 10% alpha with a 1 dp tertiaryGreyColor
    // border.
    Card(
        modifier = modifier.fillMaxWidth(),
        onClick = onClick,
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = primaryAccentGreyColor.copy(alpha = 0.1f)
        ),
        border = BorderStroke(
            width = 1.dp,
            color = tertiaryGreyColor,
        )
    ) {
        // spaceMedium serves both as the inner padding and as the gap between the thumbnail, the
        // text column and the tag.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spaceMedium),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spaceMedium)
        ) {
            // The thumbnail card is clickable on its own and calls the same onClick, so a tap on
            // the image acts like a tap anywhere else on the row.
            Card(
                onClick = onClick,
                shape = RoundedCornerShape(cornerRadiusSmall),
                colors = CardDefaults.cardColors(
                    containerColor = Color.Transparent
                )
            ) {
                // The transparent card container lets cardGradient show behind the image while it
                // loads, when it fails and where the photo has transparent areas.
                Box(
                    modifier = Modifier.background(cardGradient)
                ) {
                    // The width of 50 dp with aspectRatio 1f gives a 50 by 50 dp square, and Crop
                    // fills it by trimming non-square photos. On failure, the empty Box leaves
                    // only the gradient visible.
                    SubcomposeAsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(ticket.coverPhotoUrl)
                            .build(),
                        contentDescription = stringResource(id = R.string.cover_photo),
                        Modifier
                            .width(50.dp)
                            .aspectRatio(1f),
                        loading = {
                            CircularProgressIndicator()
                        },
                        error = {
                            Box(modifier = Modifier.fillMaxSize())
                        },
                        contentScale = ContentScale.Crop,
                    )
                }
            }
            // weight(1f) gives this column whatever width remains after the thumbnail and the tag,
            // so long text stays here instead of pushing the tag out of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = ticket.typeName,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodyLarge
                )
                // The serial number uses onSurface at 0.49 alpha so it reads as secondary to the
                // type name above it.
                Text(
                    text = ticket.serialNo,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.49f)
                )
            }
            // The tag keeps its natural width, and sidePaddingSmall adds to the row's spacing on
            // its left.
            Text(
                text = ticket.tableTag,
                modifier = Modifier.padding(start = sidePaddingSmall),
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Shows the card centred in PreviewBox with a sample ticket and a click handler that does nothing.
 */
@Composable
private fun Preview() {
    PreviewBox(Alignment.Center) {
        // An empty coverPhotoUrl here shows how the thumbnail looks when there is no image.
        EventTicketCard(
            ticket = Ticket(
                id = "TKTRPT648895",
                eventId = "P9PrkY4qZfH0hzrzhl",
                eventName = "EN23S1W3",
                typeId = "pLMFwpqTfca2LLcxd4",
                serialNo = "847",
                tableTag = "102",
                typeName = "PRE-ORDER",
                coverPhotoUrl = "",
            ),
            onClick = {}
        )
    }
}
