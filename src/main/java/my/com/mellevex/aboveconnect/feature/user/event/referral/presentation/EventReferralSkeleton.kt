/*
 * Draws one full-width, square-cornered Skeleton outlined by a 1 dp border in the theme's tertiary
 * grey. Because it is declared on LazyItemScope, it can only be called from inside a lazy list
 * item.
 */
package my.com.mellevex.aboveconnect.feature.user.event.referral.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import my.com.mellevex.aboveconnect.core.presentation.components.Skeleton
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.tertiaryGreyColor

@Composable
fun LazyItemScope.EventReferralSkeleton() {

    Skeleton(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RectangleShape,
        border = BorderStroke(1.dp, tertiaryGreyColor)
    )
}
