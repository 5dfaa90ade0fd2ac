/*
 * Renders one row for a ticket checker: a bordered flat card with a small square photo next to the
 * checker's full name. The photo is loaded asynchronously from the checker's cover photo URL. A
 * spinner shows while it loads, and a person icon shows if the load fails. The name takes the rest
 * of the row's width. A light and dark preview wraps a centered preview box.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.presentation.components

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
import androidx.compose.material.icons.filled.Person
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
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Checker
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryAccentGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium

/**
 * Holds no state of its own: everything shown comes from ticketChecker. The caller's modifier is
 * applied only to the outer card, so the parent decides size and placement.
 */
@Composable
fun TicketCheckerCard(
    modifier: Modifier = Modifier,
    ticketChecker: Checker
) {
    // The Android context is read here because the Coil ImageRequest.Builder below needs it to
    // build the image request.
    val context = LocalContext.current
    // RectangleShape gives square corners. The 10% alpha tint and the 49% alpha one dp border keep
    // the card a faint outline over whatever lies behind it.
    Card(
        modifier = modifier,
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = primaryAccentGreyColor.copy(alpha = 0.1f)
        ),
        border = BorderStroke(1.dp, quaternaryGreyColor.copy(alpha = 0.49f))
    ) {
        // spacedBy puts a fixed spaceMedium gap between photo and name. Vertical centering lines
        // the name up with the middle of the 50 dp photo.
        Row(
            modifier = Modifier
                .padding(sidePaddingSmall)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spaceMedium)
        ) {
            // The transparent inner card clips the photo slot to rounded cornerRadiusSmall
            // corners. The gradient behind it shows through while loading or behind the fallback
            // icon.
            Card(
                shape = RoundedCornerShape(cornerRadiusSmall),
                colors = CardDefaults.cardColors(
                    containerColor = Color.Transparent
                )
            ) {
                // The box takes its size from the image slot, 50 dp wide and, through aspectRatio
                // 1f, 50 dp tall. So cardGradient fills exactly that square.
                Box(
                    modifier = Modifier.background(cardGradient)
                ) {
                    // Caching is disabled so a changed profile photo is always reloaded
                    SubcomposeAsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(ticketChecker.coverPhotoUrl)
                            .diskCachePolicy(CachePolicy.DISABLED)
                            .memoryCachePolicy(CachePolicy.DISABLED)
                            .build(),
                        contentDescription = stringResource(R.string.profile_photo),
                        modifier = Modifier
                            .width(50.dp)
                            .aspectRatio(1f),
                        loading = {
                            CircularProgressIndicator()
                        },
                        error = {
                            Icon(
                                imageVector = Icons.Default.Person,
                                contentDescription = null
                            )
                        },
                        contentScale = ContentScale.Crop
                    )
                }
            }
            // weight(1f) gives the name all the width left after the photo and spacing. Long names
            // therefore wrap within the row instead of widening it.
            Text(
                text = ticketChecker.userFullName,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun Preview() {
    PreviewBox(
        alignment = Alignment.Center
    ) {
    }
}
