/*
 * Gives the shared Skeleton component a full-width, square-cornered frame outlined in the theme
 * grey at 0.49 alpha, for one rejected-merchant item.
 */
package my.com.mellevex.aboveconnect.feature.organiser.merchant.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import my.com.mellevex.aboveconnect.core.presentation.components.Skeleton
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor

@Composable
fun LazyItemScope.RejectedMerchantSkeleton() {
    // The width and outline are the same as the active and pending skeletons, so the three render
    // alike.
    Skeleton(Modifier.fillMaxWidth(), shape = RectangleShape, border = BorderStroke(1.dp, quaternaryGreyColor.copy(alpha = 0.49f)))
}
