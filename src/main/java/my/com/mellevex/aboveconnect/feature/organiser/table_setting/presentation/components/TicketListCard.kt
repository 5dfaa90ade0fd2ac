/*
 * Renders one ticket as a tappable row: a cropped square cover image on a gradient, the serial
 * number filling the middle, and the status in bold on the right, coloured by its value. The outer
 * card's background depends on the caller's highlighted flag. Both the outer card and the inner
 * image card call the same onClick, so the caller gets one callback for the whole row. The
 * composable keeps no state of its own, and a preview renders it with a fixed sample ticket and
 * highlighting turned on.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import coil.request.CachePolicy
import coil.request.ImageRequest
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Ticket
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.highlightColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryAccentGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.successColor

/**
 * The modifier applies only to the outer card. The caller owns the highlighted state and decides
 * what a click does.
 */
@Composable
fun TicketListCard(
    modifier: Modifier = Modifier,
    ticket: Ticket,
    highlighted: Boolean,
    onClick: () -> Unit
) {
    // The Android context is read during composition because ImageRequest.Builder needs it to
    // build the cover image request.
    val context = LocalContext.current

    Card(
        modifier = modifier,
        shape = RectangleShape,
        colors = if (highlighted) {
            // A highlighted row uses the highlight colour at 0.49 alpha, which stands out clearly
            // against the 0.1-alpha grey used for normal rows.
            CardDefaults.cardColors(containerColor = highlightColor.copy(alpha = 0.49f))
        } else {
            CardDefaults.cardColors(containerColor = primaryAccentGreyColor.copy(alpha = 0.1f))
        },
        border = BorderStroke(width = 1.dp, color = quaternaryGreyColor.copy(alpha = 0.49f)),
        onClick = onClick
    ) {
        Row(
            modifier = Modifier
                .padding(sidePaddingSmall)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spaceMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This inner card has its own click handler bound to the same onClick, so a tap
            // landing on the image still reaches the caller's callback.
            Card(
                shape = RoundedCornerShape(cornerRadiusSmall),
                colors = CardDefaults.cardColors(containerColor = Color.Transparent),
                onClick = onClick,
            ) {
                Box(
                    modifier = Modifier
                        .background(cardGradient),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The image is 50dp wide, and aspectRatio(1f) makes it 50dp tall, so Crop
                    // fills that square. Both the disk and memory caches are disabled, so each
                    // load fetches the URL again instead of reusing a stored copy. A spinner shows
                    // while the image loads and a warning icon shows if loading fails.
                    SubcomposeAsyncImage(
                        modifier = Modifier
                            .width(50.dp)
                            .aspectRatio(1f),
                        model = ImageRequest.Builder(context)
                            .data(ticket.coverPhotoUrl)
                            .diskCachePolicy(CachePolicy.DISABLED)
                            .memoryCachePolicy(CachePolicy.DISABLED)
                            .build(),
                        contentDescription = stringResource(R.string.cover_photo),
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
            // weight(1f) gives the serial number all the width left over after the image and the
            // status text, which pushes the status to the row's end.
            Text(
                modifier = Modifier
                    .weight(1f),
                text = ticket.serialNo,
                style = MaterialTheme.typography.bodyLarge,
            )
            // The status text is shown exactly as stored, but its colour is matched on the
            // upper-cased value, so the match ignores case. For example, "sold" becomes the error
            // colour and "Available" the success colour. Any other value, such as "RESERVED",
            // falls back to onSurface.
            Text(
                modifier = Modifier
                    .padding(start = sidePaddingSmall),
                text = ticket.status,
                color = when(ticket.status.uppercase()) {
                    "AVAILABLE" -> {
                        successColor
                    }
                    "SOLD" -> {
                        MaterialTheme.colorScheme.error
                    }
                    else -> {
                        MaterialTheme.colorScheme.onSurface
                    }
                },
                style =  MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

// Sample ticket for the preview
private val EVENT_TICKET_SAMPLE_3 = Ticket(
    id = "3",
    typeName = "VIP",
    serialNo = "VIP003",
    status = "AVAILABLE",
    tableTag = "No Tag"
)

/**
 * The preview shows the highlighted background, and because the sample status is "AVAILABLE", the
 * status text appears in the success colour.
 */
@Preview
@Composable
private fun Preview() {
    PreviewBox(
        alignment = Alignment.Center
    ) {
        TicketListCard(
            modifier = Modifier
                .fillMaxWidth(),
            ticket = EVENT_TICKET_SAMPLE_3,
            highlighted = true,
            onClick = {}
        )
    }
}
