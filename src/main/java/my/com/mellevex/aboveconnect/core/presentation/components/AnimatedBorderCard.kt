/*
 * Card with a rotating gold ring. An infinite transition drives an angle linearly from 0 to 360.
 * drawWithContent rotates the canvas by that angle, paints a sweep-gradient circle, and then draws
 * the content over it. The padding applied after the draw step leaves a 2 dp ring of gradient
 * around the opaque card. The whole box is clipped to the card shape and is clickable, with the
 * given content description.
 */
package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryGoldColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.secondaryGoldColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall

/**
 * Card whose border is a gold sweep gradient turning once every 3000 ms.
 */
@Composable
fun AnimatedBorderCard(
    modifier: Modifier = Modifier,
    contentDescription: String,
    onclick: () -> Unit,
    content: @Composable () -> Unit
) {
    val shape = RoundedCornerShape(cornerRadiusMedium)
    val infiniteTransition = rememberInfiniteTransition(label = "border")
    // With linear easing the angle grows at a steady rate: at 1500 ms it is 180. The jump from 360
    // back to 0 at each restart looks the same on screen, so the loop shows no seam.
    val angle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(3000, easing = LinearEasing)
        ),
        label = "border"
    )
    // Gold at both ends means the sweep's 0/360 degree seam has no colour jump.
    val brush = Brush.sweepGradient(listOf(primaryGoldColor, secondaryGoldColor, primaryGoldColor))

    // The gradient is drawn under the whole box; the card, inset by the border width, covers all
    // but the ring.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = sidePaddingSmall)
            .clip(shape)
            .semantics { this.contentDescription = contentDescription }
            .clickable(onClick = onclick)
            .drawWithContent {
                // rotate turns about the centre of the draw area, so only the gradient's colours
                // move while its origin stays put.
                rotate(angle) {
                    // The circle is centred on the box with a radius equal to the longer side. For
                    // a 300×100 box, a radius of 300 exceeds the half-diagonal of about 158, so
                    // the corners stay covered at every angle.
                    drawCircle(brush = brush, radius = size.maxDimension)
                }
                // Drawn after the gradient so the card sits on top of it.
                drawContent()
            }
            .padding(2.dp)
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = shape,
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
        ) {
            // The content is placed inside the card, so it never covers the ring.
            content()
        }
    }
}
