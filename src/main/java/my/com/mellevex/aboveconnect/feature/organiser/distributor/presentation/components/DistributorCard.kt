/*
 * Shows one distributor as a clickable row made of a square cover-photo thumbnail over a gradient,
 * the distributor's full name, and a grey status label. The fields approvalStatus and isSub decide
 * both the row's left indent and the label's text, using the same string checks in both places.
 * The outer card and the thumbnail's inner card both call the same onClick, so a tap on either
 * runs the caller's handler. The photo loads through Coil with its caches turned off.
 */
package my.com.mellevex.aboveconnect.feature.organiser.distributor.presentation.components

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
import androidx.compose.material.icons.twotone.Person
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
import my.com.mellevex.aboveconnect.core.domain.models.Distributor
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryAccentGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceExtraLarge
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium

// Card for Distributors; approved sub-distributors are indented
@Composable
fun DistributorCard(
    modifier: Modifier = Modifier,
    distributor: Distributor,
    onClick: () -> Unit
) {
    // The context is read here, in composable scope, because ImageRequest.Builder below needs it
    // and is built inside a nested content lambda.
    val context = LocalContext.current
    // The indent applies to any approvalStatus other than "PENDING", not only an approved one. For
    // example, status "REJECTED" with isSub "YES" is still indented by spaceExtraLarge.
    Card(
        onClick = onClick,
        modifier = modifier
            .padding(
                start = if (distributor.approvalStatus != "PENDING" && distributor.isSub == "YES") spaceExtraLarge else 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 0.dp
            ),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = primaryAccentGreyColor.copy(alpha = 0.1f)
        ),
        border = BorderStroke(width = 1.dp, color = quaternaryGreyColor.copy(alpha = 0.49f))
    ) {
        // The row has three children: thumbnail, name and label, spaced by spaceMedium and centred
        // vertically.
        Row(
            modifier = Modifier
                .padding(sidePaddingSmall)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spaceMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This inner card takes the same onClick so the thumbnail behaves like the rest of the
            // row.
            Card(
                onClick = onClick,
                shape = RoundedCornerShape(cornerRadiusSmall),
                colors = CardDefaults.cardColors(
                    containerColor = Color.Transparent
                )
            ) {
                Box(
                    modifier = Modifier.background(cardGradient)
                ) {
                    // Both the disk and memory caches are disabled, so Coil neither reads nor
                    // stores this image in its caches and fetches it from coverPhotoUrl each time
                    // the request runs.
                    val imageRequest = ImageRequest.Builder(context)
                        .data(distributor.coverPhotoUrl)
                        .diskCachePolicy(CachePolicy.DISABLED)
                        .memoryCachePolicy(CachePolicy.DISABLED)
                        .build()

                    // The width is fixed at 50.dp and the aspect ratio is 1, which makes a 50×50
                    // square. Crop fills that square without distortion. A spinner shows while the
                    // image loads, and a person icon replaces it on failure.
                    SubcomposeAsyncImage(
                        model = imageRequest,
                        contentDescription = stringResource(R.string.cover_photo),
                        modifier = Modifier
                            .width(50.dp)
                            .aspectRatio(1f),
                        loading = { CircularProgressIndicator(modifier = Modifier.size(24.dp)) },
                        error = { Icon(Icons.TwoTone.Person, contentDescription = "Error") },
                        contentScale = ContentScale.Crop
                    )

                }
            }
            // weight(1f) gives the name all the width left over, which pushes the status label to
            // the row's end.
            Text(
                text = distributor.userFullName,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge
            )

            // The label's text is chosen by precedence. A pending entry reads as pending approval
            // even when isSub is "YES", and that same entry gets no indent.
            val isSub = when {
                distributor.approvalStatus == "PENDING" -> stringResource(R.string.pending_approval)
                distributor.isSub == "YES" -> stringResource(R.string.sub)
                else -> ""
            }
            // When neither branch above matches, the text is empty, so this Text still takes its
            // slot in the row.
            Text(
                text = isSub,
                color = quaternaryGreyColor,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    PreviewBox(alignment = Alignment.Center) {
        // Only userId and userFullName are set here. The indent and label in this preview
        // therefore depend on the Distributor constructor's defaults for approvalStatus and isSub.
        DistributorCard(
            distributor = Distributor(
                userId = "user_1",
                userFullName = "Distributor1"
            ),
            onClick = {}
        )
    }
}
