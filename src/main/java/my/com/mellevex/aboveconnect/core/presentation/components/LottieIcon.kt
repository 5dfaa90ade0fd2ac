/*
 * Plays a dotLottie animation from the app's assets once, forward at normal speed, starting on its
 * own as soon as it is composed. The asset is chosen through a string resource whose value is the
 * asset path, so callers pass an R.string id rather than a file name.
 */
package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.dotlottie.dlplayer.Mode
import com.tordelia.dotlottie.core.compose.ui.DotLottieAnimation
import com.tordelia.dotlottie.core.util.DotLottieSource
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.iconSize
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceExtraSmall

@Composable
fun LottieIcon(
    modifier: Modifier = Modifier,
    @StringRes stringRes: Int
) {
    DotLottieAnimation(
        modifier = modifier,
        source = DotLottieSource.Asset(
            stringResource(
                stringRes
            )
        ),
        autoplay = true,
        loop = false,
        false,
        speed = 1f,
        playMode = Mode.FORWARD
    )
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    PreviewBox(
        Alignment.Center
    ) {
        // The preview sizes the icon with the theme's iconSize and small padding, since LottieIcon
        // passes on only the caller's modifier and adds no size of its own.
        LottieIcon(
            modifier = Modifier
                .padding(all = spaceExtraSmall)
                .size(size = iconSize),
            stringRes = R.string.animation_success
        )
    }
}
