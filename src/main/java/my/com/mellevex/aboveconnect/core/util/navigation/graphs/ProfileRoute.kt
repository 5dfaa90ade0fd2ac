/*
 * Shows the profile screen for its navigation destination; no route arguments are read, so the
 * back stack entry is accepted but unused.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import my.com.mellevex.aboveconnect.feature.user.profile.presentation.ProfileScreen

@Composable
fun AnimatedContentScope.ProfileRoute(it: NavBackStackEntry) {
    ProfileScreen()
}
