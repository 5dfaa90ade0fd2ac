/*
 * Renders a loading placeholder card whose fill is a moving diagonal gradient band. Skeleton keeps
 * an infinite transition that drives a progress value, and passes the current value into the
 * private shimmer modifier on each recomposition. The modifier paints the gradient over an empty
 * Box inside a transparent Card, so only the gradient and the optional border are visible.
 */
package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun Skeleton(
    modifier: Modifier = Modifier,
    shape: Shape = CardDefaults.shape,
    border: BorderStroke? = null,
    backgroundColor: Color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f),
    shimmerColor: Color = MaterialTheme.colorScheme.background.copy(alpha = 0.1f)
) {

    val infiniteTransition = rememberInfiniteTransition(
        label = "shimmer",
    )
    // Runs from -2 to 2 over 3000 ms, then restarts. The band starts at progress times the width
    // and spans one width, so it only overlaps the card while progress is between -1 and 1, about
    // half of each cycle.
    val progress by infiniteTransition.animateFloat(
        initialValue = -2f,
        targetValue = 2f,
        animationSpec = infiniteRepeatable(
            animation = tween(3000),
        ),
        label = "shimmer",
    )

    // The container is transparent so the gradient alone gives the card its colour, and the height
    // is fixed at 80.dp.
    Card(
        modifier = modifier.height(80.dp),
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        border = border,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .shimmer(progress, backgroundColor, shimmerColor)
        )
    }
}

// Draws a diagonal gradient band over the content, offset horizontally by progress * width.
private fun Modifier.shimmer(
    progress: Float,
    backgroundColor: Color,
    shimmerColor: Color
): Modifier {
    return this.then(
        Modifier.drawWithContent {
            val width = size.width
            val height = size.height
            // Example: with width 300 and progress -0.5, the gradient runs from x -150 to x 150,
            // putting shimmerColor at x 0.
            val startX = progress * width

            // The content is drawn first so the gradient rectangle is painted on top of it.
            drawContent()
            drawRect(
                brush = Brush.linearGradient(
                    colors = listOf(
                        backgroundColor,
                        shimmerColor,
                        backgroundColor,
                    ),
                    start = Offset(startX, 0f),
                    end = Offset(startX + width, height),
                )
            )
        }
    )
}

@Preview
@Composable
private fun Preview() {
    PreviewBox {
        // Shows the component with all of its default colours and shape.
        Skeleton()
    }
}
