/*
 * Draws a full-width, square-cornered skeleton placeholder for a lazy list row, outlined by a
 * thin, faint grey border.
 */
package my.com.mellevex.aboveconnect.feature.user.select_event.presentation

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
internal fun LazyItemScope.SkeletonItem(index: Int) {
    Skeleton(
        modifier =
            Modifier.fillMaxWidth(),
        shape = RectangleShape,
        border = BorderStroke(1.dp, quaternaryGreyColor.copy(alpha = 0.49f))
    )
}
