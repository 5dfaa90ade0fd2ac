/*
 * Maps the splash destination to its screen content.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import my.com.mellevex.aboveconnect.feature.splash.presentation.SplashScreen

/**
 * SplashScreen is shown with no arguments, whatever the entry carries.
 */
internal val AuthSplashLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { SplashScreen() }
