/*
 * Draws a square outline, size dp on each side, centered in a full-screen box. Its fill is
 * transparent, so whatever lies beneath stays visible and only the 1dp successColor border shows.
 */
package my.com.mellevex.aboveconnect.feature.scan.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.successColor

@Composable
fun ViewfinderOverlay(size: Int = 200) {
    // Filling the screen and centering the content keeps the frame in the middle whatever the
    // parent's size.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(size.dp)
                .background(Color.Transparent)
                .border(1.dp, successColor)
        )
    }
}
