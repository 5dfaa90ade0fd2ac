/*
 * Provides the navigation destination body that shows the home screen.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import my.com.mellevex.aboveconnect.feature.user.home.presentation.HomeScreen

/**
 * The lambda ignores its back stack entry, so the screen receives no route arguments.
 */
internal val homeScreenDestination: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
    HomeScreen()
}
