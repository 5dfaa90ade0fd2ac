/*
 * Shows a photo loaded from a URL inside a titled screen with a back action, and lets the user
 * pinch-zoom it between 1x and 5x and drag it around. The gesture handler writes zoom and offset
 * into remembered state, and the graphicsLayer on the same box reads that state to draw the
 * transformed content. The box's size is recorded during composition so the handler can limit
 * panning to the area the zoom has pushed past the container edges.
 */
package my.com.mellevex.aboveconnect.feature.photo.presentation

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.Loading
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox

/**
 * popBackStack is passed to ScreenBox as its back-press handler.
 */
@Composable
fun PhotoScreen(url: String, popBackStack: () -> Unit) {
    val context = LocalContext.current
    val scale = remember { mutableFloatStateOf(1f) }
    val offsetX = remember { mutableFloatStateOf(0f) }
    val offsetY = remember { mutableFloatStateOf(0f) }
    // Both sizes start at 0, and while they stay 0 the pan bounds work out to 0, so panning is
    // locked.
    val containerWidth = remember { mutableIntStateOf(0) }
    val containerHeight = remember { mutableIntStateOf(0) }

    val minScale = 1f
    val maxScale = 5f

    ScreenBox(
        title = stringResource(R.string.view_photo),
        onBackPress = popBackStack
    ) {
        // pointerInput sits before graphicsLayer in the chain, so gestures are measured on the
        // box's untransformed bounds while the layer scales and shifts what is drawn.
        BoxWithConstraints(
            modifier = Modifier
                .weight(1f)
                .pointerInput(Unit) {
                    detectTransformGestures { _, pan, zoom, _ ->
                        val previousScale = scale.floatValue
                        // Zoom multiplies onto the current scale. For example, a scale of 2 with a
                        // zoom of 1.5 gives 3, which stays inside the 1 to 5 clamp.
                        val newScale = (previousScale * zoom).coerceIn(minScale, maxScale)
                        // panScale is the scale change actually applied. With the example above it
                        // is 3/2 = 1.5, and it drops to 1 once a clamp stops the scale from
                        // changing.
                        val panScale = newScale / previousScale

                        scale.floatValue = newScale

                        // The limit is half of the overflow caused by the zoom. For example, a
                        // width of 1000 at scale 3 gives (3000 − 1000) / 2 = 1000, and scale 1
                        // gives 0.
                        val maxOffsetX = (
                                ((containerWidth.intValue * scale.floatValue) - containerWidth.intValue) / 2f
                                ).coerceAtLeast(0f)
                        val maxOffsetY = (
                                ((containerHeight.intValue * scale.floatValue) - containerHeight.intValue) / 2f
                                ).coerceAtLeast(0f)

                        // Re-clamping on every event also pulls an existing offset back inside the
                        // bounds when zooming out shrinks them.
                        offsetX.floatValue = (offsetX.floatValue + (pan.x * panScale)).coerceIn(-maxOffsetX, maxOffsetX)
                        offsetY.floatValue = (offsetY.floatValue + (pan.y * panScale)).coerceIn(-maxOffsetY, maxOffsetY)
                    }
                }
                .graphicsLayer(
                    scaleX = scale.floatValue,
                    scaleY = scale.floatValue,
                    translationX = offsetX.floatValue,
                    translationY = offsetY.floatValue
                ),
            contentAlignment = Alignment.Center
        ) {
            // Remember the available size so panning stays within the zoomed overflow
            containerWidth.intValue = constraints.maxWidth
            containerHeight.intValue = constraints.maxHeight

            // Caching is disabled for both disk and memory, so the image is fetched again each
            // time this request runs. Loading and Error fill the slot until the image arrives.
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(context = context)
                    .data(url)
                    .diskCachePolicy(policy = CachePolicy.DISABLED)
                    .memoryCachePolicy(policy = CachePolicy.DISABLED)
                    .build(),
                contentDescription = stringResource(R.string.view_photo),
                modifier = Modifier.fillMaxWidth(),
                loading = { Loading(visible = true) },
                error = { Error() },
                contentScale = ContentScale.Fit
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview supplies a no-op back action.
    PreviewBox { PhotoScreen(url = "", popBackStack = {}) }
}
