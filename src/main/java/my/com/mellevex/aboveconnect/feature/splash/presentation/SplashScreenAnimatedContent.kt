/*
 * Chooses the splash content drawn inside an AnimatedContent block: an offline icon when offline,
 * otherwise a bold welcome headline.
 */
package my.com.mellevex.aboveconnect.feature.splash.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import my.com.mellevex.aboveconnect.R

@Composable
fun AnimatedContentScope.SplashScreenAnimatedContent(isOffline: Boolean) {
    if (isOffline) {
        // The content description gives screen readers a label, since the icon carries the offline
        // meaning without text.
        Icon(
            painter = painterResource(id = R.drawable.icon_offline),
            contentDescription = stringResource(id = R.string.offline_icon_desc)
        )
    } else {
        // Takes the current theme's displayMedium style but forces bold weight over whatever
        // weight that style sets.
        Text(
            text = stringResource(id = R.string.welcome),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.displayMedium
        )
    }

}
