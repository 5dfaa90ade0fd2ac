/*
 * Draws a full-width, square-cornered skeleton with a thin translucent grey border as one item of
 * a lazy list.
 */
package my.com.mellevex.aboveconnect.feature.user.inbox.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import my.com.mellevex.aboveconnect.core.presentation.components.Skeleton
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor

// Placeholder row shown in the inbox list while messages are loading
internal object ComposableSingletonsInboxScreenKt1 {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The same skeleton is drawn whatever scope or index is passed, so every placeholder row
        // looks alike.
        Skeleton(
                modifier = Modifier.fillMaxWidth(),
                shape = RectangleShape,
                border = BorderStroke(
                        1.dp,
                        color = quaternaryGreyColor.copy(alpha = 0.49f),
                ),
        )
    }
}
