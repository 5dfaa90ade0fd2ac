/*
 * Renders one selectable ticket row for a distributor's ticket picker: a small cover-photo
 * thumbnail next to the ticket's serial number. The caller decides highlighting, so selection
 * state lives outside this composable and only changes the row's background tint. Coil's
 * SubcomposeAsyncImage loads the cover photo with both of its caches turned off. A preview
 * function shows an unhighlighted sample ticket.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.presentation.components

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
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import my.com.mellevex.aboveconnect.core.domain.models.Ticket
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.highlightColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryAccentGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.tertiaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium

/**
 * Only coverPhotoUrl and serialNo are read from the ticket. The caller's modifier goes to the
 * outer card, after which fillMaxWidth is applied.
 */
@Composable
fun TicketPickerCard(
    modifier: Modifier = Modifier,
    ticket: Ticket,
    isHighlighted: Boolean
) {
    // The context is read during composition because ImageRequest.Builder below needs a Context to
    // build the request.
    val context = LocalContext.current
    Card(
        modifier = modifier
            .fillMaxWidth(),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = if (isHighlighted) {
                // A highlighted row gets the highlight colour at 0.49 alpha. Any other row gets
                // the accent grey at 0.1 alpha, so both tints let the background show through.
                highlightColor.copy(alpha = 0.49f)
            } else primaryAccentGreyColor.copy(alpha = 0.1f)
        ),
        border = BorderStroke(1.dp, tertiaryGreyColor)
    ) {
        // The spacedBy gap separates the thumbnail from the serial text, and the same spaceMedium
        // value pads the row on every side.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spaceMedium),
            horizontalArrangement = Arrangement.spacedBy(spaceMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This inner card's rounded shape clips the gradient and image to small rounded
            // corners. Its transparent container lets the gradient be the only fill.
            Card(
                shape = RoundedCornerShape(cornerRadiusSmall),
                colors = CardDefaults.cardColors(
                    containerColor = Color.Transparent
                )
            ) {
                // The gradient sits behind the image. It is what shows while the shimmer is
                // replaced, or when the error slot draws nothing.
                Box(
                    modifier = Modifier
                        .background(cardGradient),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The thumbnail is a fixed 50dp square with Crop scaling. With disk and memory
                    // caching disabled, Coil keeps no copy of the image in either cache.
                    SubcomposeAsyncImage(
                        modifier = Modifier
                            .width(50.dp)
                            .aspectRatio(1f),
                        model = ImageRequest.Builder(context)
                            .data(ticket.coverPhotoUrl)
                            .diskCachePolicy(CachePolicy.DISABLED)
                            .memoryCachePolicy(CachePolicy.DISABLED)
                            .build(),
                        contentDescription = stringResource(id = R.string.cover_photo),
                        contentScale = ContentScale.Crop,
                        loading = {
                            ShimmerAsyncImageComposable()
                        },
                        error = {
                        }
                    )
                }
            }
            // weight(1f) gives the text all width left after the 50dp thumbnail, the padding and
            // the gap.
            Text(
                modifier = Modifier.weight(1f),
                text = ticket.serialNo,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

/**
 * The sample ticket is shown centred inside PreviewBox in its non-highlighted state.
 */
@Preview
@Composable
private fun Preview() {
    PreviewBox(alignment = Alignment.Center){
        TicketPickerCard(
            ticket = Ticket(
                typeName = "GOLD",
                serialNo = "A111350",
                coverPhotoUrl = "https://picsum.photos/id/0/200/200"
            ),
            isHighlighted = false
        )
    }

}
