/*
 * Renders one distributor as a tappable list row: a square-cornered card with a faint grey fill
 * and border, holding a thumbnail, the person's full name and their role. The cover photo is
 * loaded from its URL through Coil. A spinner shows while it loads, and a plain grey square shows
 * if loading fails. Both the outer card and the thumbnail's own card are given the same onClick,
 * so a tap on either part reaches the caller's handler.
 */
package my.com.mellevex.aboveconnect.feature.user.event.referral.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Distributor
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryAccentGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium

/**
 * The modifier is applied only to the outer card, so callers control its size and placement but
 * not the inner layout.
 */
@Composable
fun ReferralCard(
    modifier: Modifier = Modifier,
    referral: Distributor,
    onClick: () -> Unit
) {
    // Read during composition because the ImageRequest builder below needs an Android Context.
    val context = LocalContext.current
    // The container uses primaryAccentGreyColor at 10% alpha, and the 1dp border uses
    // quaternaryGreyColor at 49% alpha.
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = primaryAccentGreyColor.copy(alpha = 0.1f)
        ),
        border = BorderStroke(1.dp, quaternaryGreyColor.copy(alpha = 0.49f))
    ) {
        // Padding comes before fillMaxWidth, so the row fills the card and its content is inset by
        // sidePaddingSmall on every side.
        Row(
            modifier = Modifier
                .padding(sidePaddingSmall)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spaceMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This card is clickable itself, so a tap on the thumbnail is handled here rather than
            // by the outer card; it still runs the same onClick. Its rounded shape clips the
            // square image to cornerRadiusSmall corners.
            Card(
                onClick = onClick,
                shape = RoundedCornerShape(cornerRadiusSmall),
                colors = CardDefaults.cardColors(containerColor = Color.Transparent),
            ) {
                // The gradient lies behind the image and shows through until the photo or the grey
                // error box covers it.
                Box(
                    modifier = Modifier.background(cardGradient),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Caching is disabled so an updated cover photo is always fetched
                    SubcomposeAsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(referral.coverPhotoUrl)
                            .diskCachePolicy(CachePolicy.DISABLED)
                            .memoryCachePolicy(CachePolicy.DISABLED)
                            .build(),
                        contentDescription = stringResource(R.string.cover_photo),
                        modifier = Modifier
                            .width(50.dp)
                            .aspectRatio(1f),
                        loading = {
                            CircularProgressIndicator()
                        },
                        error = {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(primaryAccentGreyColor)
                            )
                        },
                        contentScale = ContentScale.Crop
                    )
                }
            }

            // In a Row, unweighted children are measured first: here that is the 50dp thumbnail
            // and the role text. This weighted name then gets whatever width remains after the
            // spaceMedium gaps. A long name therefore wraps instead of pushing the role off the
            // card.
            Text(
                text = referral.userFullName,
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.weight(1f)
            )

            // With no weight or width limit, the role keeps its full text width and sits at the
            // row's end.
            Text(
                text = referral.userRole,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview content is empty, so no card is drawn inside the preview box.
    PreviewBox(Alignment.Center) {
    }
}
