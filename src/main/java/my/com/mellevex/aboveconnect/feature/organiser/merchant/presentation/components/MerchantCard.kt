/*
 * Renders one merchant as a clickable list row with a square cover thumbnail, the merchant's full
 * name and a grey status label. The merchant's approvalStatus and isSub strings drive both the
 * row's left indent and the label text. As a result, a pending merchant is never indented and
 * shows the pending text, while a non-pending sub merchant is indented and labelled as sub. The
 * same onClick callback is wired to the outer row card and to the inner thumbnail card. A preview
 * shows a sample merchant in light and dark themes.
 */
package my.com.mellevex.aboveconnect.feature.organiser.merchant.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Merchant
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryAccentGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceExtraLarge
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium

@Composable
fun MerchantCard(
    modifier: Modifier = Modifier,
    merchant: Merchant,
    onClick: () -> Unit
) {
    // Read during composition so the Coil ImageRequest below can be built with the current Android
    // context.
    val context = LocalContext.current

    Card(
        onClick = onClick,
        // Approved sub-merchants are indented under their parent
        modifier = modifier.padding(
            start = when {
                // Both checks are exact, case-sensitive string comparisons. For example, status
                // "APPROVED" with isSub "YES" gives spaceExtraLarge, while "PENDING" with "YES"
                // gives 0.dp.
                merchant.approvalStatus != "PENDING" && merchant.isSub == "YES" -> spaceExtraLarge
                else -> 0.dp
            },
            top = 0.dp,
            end = 0.dp,
            bottom = 0.dp
        ),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = primaryAccentGreyColor.copy(0.1f)
        ),
        border = BorderStroke(1.dp, quaternaryGreyColor.copy(0.49f))
    ) {

        Row(
            modifier = Modifier
                .padding(sidePaddingSmall)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spaceMedium)
        ) {
            // This inner card also receives onClick, so tapping the thumbnail fires the same
            // callback as tapping the row. Its transparent container lets the gradient below show
            // through the rounded corners.
            Card(
                onClick = onClick,
                shape = RoundedCornerShape(cornerRadiusSmall),
                colors = CardDefaults.cardColors(
                    containerColor = Color.Transparent
                )
            ) {
                // The gradient is painted behind the image, so it stays visible wherever the
                // placeholder or image leaves space uncovered.
                Box(
                    modifier = Modifier.background(cardGradient),
                    contentAlignment = Alignment.TopStart
                ) {

                    // Both disk and memory caching are off, so the cover URL is fetched again
                    // whenever this request runs. The loading and error slots use the same
                    // drawable, so a failed or missing URL looks the same as one still loading. A
                    // width of 50dp with aspectRatio 1f gives a 50×50dp square, and Crop fills it
                    // without distortion.
                    SubcomposeAsyncImage(
                        ImageRequest.Builder(context)
                            .data(merchant.coverPhotoUrl)
                            .diskCachePolicy(CachePolicy.DISABLED)
                            .memoryCachePolicy(CachePolicy.DISABLED)
                            .build(),
                        contentDescription = stringResource(R.string.cover_photo),
                        loading = {
                            Image(
                                painter = painterResource(R.drawable.ic_5_events),
                                contentDescription = null
                            )
                        },
                        error = {
                            Image(
                                painter = painterResource(R.drawable.ic_5_events),
                                contentDescription = null
                            )
                        },
                        modifier = Modifier
                            .width(50.dp)
                            .aspectRatio(1f),
                        contentScale = ContentScale.Crop
                    )

                }
            }

            // weight(1f) gives the name all the width left in the row, which pushes the status
            // label to the trailing edge.
            Text(
                text = merchant.userFullName,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge
            )
            // "PENDING" wins regardless of isSub. Otherwise isSub "YES" shows the sub text, and
            // any other value yields an empty string, so the label shows nothing.
            Text(
                text = when (merchant.approvalStatus) {
                    "PENDING" -> {
                        stringResource(R.string.pending_approval)
                    }
                    else -> {
                        when (merchant.isSub) {
                            "YES" -> stringResource(R.string.sub)
                            else -> ""
                        }
                    }
                },
                color = quaternaryGreyColor,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun Preview() {
    PreviewBox(Alignment.Center) {
        // Only userId and userFullName are set here. Every other Merchant field takes its default,
        // so the card shows no indent-driving values from this preview.
        MerchantCard(
            merchant = Merchant(
                userId = "userid",
                userFullName = "Jane Doe"
            ),
            onClick = {}
        )
    }
}
