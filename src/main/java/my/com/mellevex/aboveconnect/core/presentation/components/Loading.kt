/*
 * Shows a full-screen, half-transparent overlay with five dots that bounce one after another while
 * something is loading. The overlay fades in and out with the visible flag. Each dot has its own
 * Animatable, driven by a staggered, endless keyframe loop. The row of dots reads those values
 * when it draws. A preview shows the overlay when a button is pressed.
 */
package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall

/**
 * With the defaults nothing is shown. The backdrop is the theme background at half opacity, so the
 * screen beneath stays faintly visible.
 */
@Composable
fun Loading(
    modifier: Modifier = Modifier,
    visible: Boolean = false,
    backgroundColor: Color = MaterialTheme.colorScheme.background.copy(alpha = 0.5f)
) {
    AnimatedVisibility(
        modifier = modifier.fillMaxSize(),
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // These are created inside the AnimatedVisibility content, so they live only while the
        // overlay is in composition. Once the fade-out ends they are dropped, and the next show
        // starts every dot again from 0.
        val listOfCircles = listOf(
            remember {
                Animatable(0f)
            },
            remember {
                Animatable(0f)
            },
            remember {
                Animatable(0f)
            },
            remember {
                Animatable(0f)
            },
            remember {
                Animatable(0f)
            }
        )

        // Keying each effect on its own Animatable starts one loop per dot. The loop is cancelled
        // when the content leaves composition. The index delay spaces the starts 400 ms apart: dot
        // 0 at 0 ms and dot 4 at 1600 ms, so the bounce runs left to right.
        listOfCircles.forEachIndexed { index, animatable ->
            LaunchedEffect(animatable) {
                delay(index * 400L)
                // The target 1f never settles because the spec repeats forever. The values come
                // entirely from the keyframes below.
                animatable.animateTo(
                    1f,
                    infiniteRepeatable(
                        animation = keyframes {
                            // Each 2400 ms cycle rises from 0 to 1 by 600 ms, falls back to 0 by
                            // 1200 ms, then rests. With the stagger, dot 1 peaks at 1000 ms and
                            // dot 4 at 2200 ms.
                            durationMillis = 2400
                            0f at 0 using LinearOutSlowInEasing
                            1f at 600 using LinearOutSlowInEasing
                            0f at 1200 using LinearOutSlowInEasing
                            0f at 2400 using LinearOutSlowInEasing
                        },
                        repeatMode = RepeatMode.Restart
                    )
                )

            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor)
                // Swallows clicks so the content underneath can't be touched while loading
                .clickable(
                    interactionSource = remember {
                        // Paired with a null indication, so the swallowed clicks show no ripple.
                        MutableInteractionSource()
                    },
                    indication = null
                ) {

                },
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                listOfCircles.forEach { animatable ->
                    Box(
                        modifier = Modifier
                            .padding(horizontal = spaceSmall)
                            .size(24.dp)
                            .graphicsLayer {
                                // The value is read inside the layer block, so changes redraw the
                                // layer without recomposing the Row. At rest the alpha is 0.5 and
                                // the dot is not moved. At the peak, value 1, the dot rises 20 dp.
                                this.alpha = animatable.value + 0.5f
                                this.translationY = -animatable.value * 20.dp.toPx()
                            }
                            .background(
                                color = MaterialTheme.colorScheme.primary,
                                shape = CircleShape
                            )
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    PreviewBox(
        alignment = Alignment.Center
    ) {
        // Starts false. Pressing the button sets it true, which hides the button and shows the
        // overlay. Nothing here sets it back.
        var isLoading by remember {
            mutableStateOf(false)
        }

        AnimatedVisibility(
            visible = !isLoading,
            modifier = Modifier
                .widthIn(max = 300.dp)
                .height(48.dp)
        ) {
            Button(modifier = Modifier.fillMaxSize(), onClick = {
                isLoading = true
            }) {
                Text(text = "Press to load")
            }
        }

        Loading(
            modifier = Modifier,
            visible = isLoading
        )
    }
}
