/*
 * Draws one placeholder row for a lazy list, using the shared Skeleton component with square
 * corners and a thin grey outline.
 */
package my.com.mellevex.aboveconnect.feature.user.tokens.presentation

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
fun LazyItemScope.SkeletonItem(index: Int) {
    // The 1.dp border uses quaternaryGreyColor at 0.49 alpha, so the outline shows at roughly half
    // strength.
    Skeleton(
        modifier = Modifier.fillMaxWidth(),
        shape = RectangleShape,
        border = BorderStroke(1.dp, quaternaryGreyColor.copy(alpha = 0.49f))
    )
}
