package my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.presentation.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import my.com.mellevex.aboveconnect.core.presentation.components.Skeleton

/**
 * Shimmering placeholder that fills a ticket's thumbnail while its cover photo loads.
 */
@Composable
fun ShimmerAsyncImageComposable() {
    Skeleton(
        modifier = Modifier.fillMaxSize(),
        shape = RectangleShape
    )
}
