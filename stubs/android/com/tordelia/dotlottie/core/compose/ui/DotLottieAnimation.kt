/*
 * Stand-in for the dotLottie renderer's composable (com.tordelia.dotlottie), which no package
 * registry here serves: a plain placeholder that plays nothing and shows one solid circle in the
 * caller's modifier. Parameters are those the app passes, in the order its positional argument
 * needs.
 */
package com.tordelia.dotlottie.core.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dotlottie.dlplayer.Mode
import com.tordelia.dotlottie.core.util.DotLottieSource

@Composable
fun DotLottieAnimation(
    modifier: Modifier = Modifier,
    source: DotLottieSource,
    autoplay: Boolean = false,
    loop: Boolean = false,
    useFrameInterpolation: Boolean = true,
    speed: Float = 1f,
    playMode: Mode = Mode.FORWARD
) {
    // The source, playback and speed settings are taken and not used: nothing is animated.
    Box(
        modifier = modifier.background(
            color = MaterialTheme.colorScheme.primary,
            shape = CircleShape
        )
    )
}
