/*
 * Renders one row of a distributor list as a clickable card that shows a square cover thumbnail,
 * the distributor's full name and a status label. The string fields approvalStatus and isSub
 * decide both the row's start indent and the label text, and the two checks differ, so a pending
 * sub-distributor gets a label but no indent. Every tap on the row or on the thumbnail goes to the
 * single onClick callback supplied by the caller.
 */
package my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.presentation.components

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
import androidx.compose.ui.res.painterResource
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
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.whiteColor

/**
 * The caller's modifier is used only on the outer card, so the indent padding is added after
 * whatever padding the caller already applied.
 */
@Composable
fun SubDistributorCard(
    modifier: Modifier = Modifier,
    distributor: Distributor,
    onClick: () -> Unit
) {
    // The image request builder needs a Context, so it is read here during composition.
    val context = LocalContext.current

    // Worked cases: approvalStatus "APPROVED" with isSub "YES" gives a spaceExtraLarge indent,
    // while "PENDING" with "YES", or any status with isSub other than "YES", gives 0.dp.
    Card(
        onClick = onClick,
        // Approved sub-distributors are indented
        modifier = modifier
            .padding(start = if(distributor.approvalStatus != "PENDING" && distributor.isSub == "YES") spaceExtraLarge else 0.dp),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = primaryAccentGreyColor.copy(alpha = 0.1f)
        ),
        border = BorderStroke(1.dp, quaternaryGreyColor.copy(alpha = 0.49f)) ,
    ) {
        // spacedBy(spaceMedium) puts a fixed gap between the thumbnail, the name and the label.
        Row(
            modifier = Modifier
                .padding(sidePaddingSmall)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spaceMedium)
        ) {
            // This inner card gets the same onClick, so a tap on the thumbnail fires the same
            // callback as a tap elsewhere on the row.
            Card(
                onClick = onClick,
                shape = RoundedCornerShape(cornerRadiusSmall),
                colors = CardDefaults.cardColors(
                    containerColor = Color.Transparent
                ),
            ) {
                // The gradient background shows behind the image while it loads, when it fails,
                // and around the smaller loading and error content.
                Box(
                    modifier = Modifier.background(cardGradient),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // With both disk and memory caching disabled, nothing is read from or written
                    // to Coil's caches, so each time the image composes it loads again from
                    // coverPhotoUrl.
                    val request = ImageRequest.Builder(context)
                        .data(distributor.coverPhotoUrl)
                        .diskCachePolicy(CachePolicy.DISABLED)
                        .memoryCachePolicy(CachePolicy.DISABLED)
                        .build()

                    // The width of 50.dp with an aspect ratio of 1f makes a 50 by 50 square, and
                    // Crop fills that square without distorting the image; the loading slot shows
                    // while the request runs and the error slot shows if it fails.
                    SubcomposeAsyncImage(
                        model = request,
                        contentDescription = stringResource(id = R.string.cover_photo),
                        modifier = Modifier
                            .width(50.dp)
                            .aspectRatio(1f),
                        contentScale = ContentScale.Crop,
                        loading = {
                            CircularProgressIndicator(
                                color = whiteColor,
                                modifier = Modifier
                                    .size(20.dp)
                            )
                        },
                        error = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_up_arrow),
                                contentDescription = stringResource(id = R.string.cover_photo),
                                tint = whiteColor
                            )
                        }
                    )
                }

            }

            // weight(1f) gives the name all the width the other children leave, which pushes the
            // status label to the end of the row.
            Text(
                text = distributor.userFullName,
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.weight(1f)
            )

            // An empty label still takes part in the row's spacing but takes no width of its own.
            Text(
                text = when {
                    // This check comes first, so a pending sub-distributor is labelled pending
                    // rather than sub.
                    distributor.approvalStatus == "PENDING" -> stringResource(id = R.string.pending_approval)
                    distributor.isSub == "YES" -> stringResource(id = R.string.sub)
                    else -> ""
                },
                style = MaterialTheme.typography.bodyLarge,
                color = quaternaryGreyColor
            )
        }

    }
}

@Preview(
    showSystemUi = true
)
@Composable
private fun Preview() {
    PreviewBox(
        alignment = Alignment.Center
    ) {
        // With "PENDING" and "YES", the preview shows the pending label and no indent.
        SubDistributorCard(
            distributor = Distributor(
                userId = "",
                userFullName = "Example Company",
                coverPhotoUrl = "",
                approvalStatus = "PENDING",
                isSub = "YES"
            ),
            onClick = {}
        )
    }
}
