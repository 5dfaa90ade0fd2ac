/*
 * Draws one ticket row for a picker: a flat, bordered card tinted by its highlighted state,
 * holding a square cover thumbnail over a gradient and the ticket's serial number. The caller owns
 * selection and passes it in as highlighted; this card adds no click handling of its own. The
 * preview shows the highlighted state with sample data.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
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
 * The caller's modifier is applied to the outer card before fillMaxWidth, so the card always takes
 * the full width it is given.
 */
@Composable
fun TicketPickerCard(
    modifier: Modifier = Modifier,
    ticket: Ticket,
    highlighted: Boolean
) {
    // The image request builder below needs a Context.
    val context = LocalContext.current
    val cardBorder = BorderStroke(width = 1.dp, color = tertiaryGreyColor)
    // Highlighted rows use highlightColor at 49% alpha and other rows use primaryAccentGreyColor
    // at 10%, so the selected ticket stands out more strongly.
    val cardColor = if (highlighted) highlightColor else primaryAccentGreyColor
    val cardOpacity = if (highlighted) .49f else .1f

    // The outer card has square corners and a 1dp tertiaryGreyColor border, whatever the highlight
    // state.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = cardColor.copy(alpha = cardOpacity)
        ),
        border = cardBorder
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spaceMedium),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spaceMedium)
        ) {
            // This inner card clips the thumbnail to rounded corners, and its transparent
            // container lets the gradient show through.
            Card(
                shape = RoundedCornerShape(cornerRadiusSmall),
                colors = CardDefaults.cardColors(
                    containerColor = Color.Transparent
                )
            ) {
                // The gradient is all that shows while the image loads or after it fails, because
                // the loading and error slots are empty.
                Box(
                    modifier = Modifier.background(cardGradient),
                    contentAlignment = Alignment.TopStart
                ) {
                    // With both caches disabled, nothing is kept in memory or on disk, so the
                    // image is fetched again whenever this composable loads it. The 50dp width and
                    // 1:1 aspect ratio give a 50×50 square, and Crop fills it without
                    // letterboxing.
                    SubcomposeAsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(ticket.coverPhotoUrl)
                            .diskCachePolicy(CachePolicy.DISABLED) // To ensure image not saved on disk cache
                            .memoryCachePolicy(CachePolicy.DISABLED)
                            .build(),
                        contentDescription = stringResource(R.string.cover_photo),
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .width(50.dp)
                            .aspectRatio(1f),
                        loading = {},
                        error = {}
                    )
                }
            }
            // The weight of 1 gives the serial number the width left after the thumbnail and
            // spacing, so a long serial cannot push the thumbnail out of the row.
            Text(
                text = ticket.serialNo,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

/**
 * The preview renders a highlighted card centred in PreviewBox.
 */
@Preview
@Composable
private fun Preview() {
    PreviewBox(alignment = Alignment.Center) {
        TicketPickerCard(
            ticket = Ticket(
                coverPhotoUrl = "https://images.example/cover.jpg",
                serialNo = "1688432FT60512"
            ),
            highlighted = true
        )
    }
}
