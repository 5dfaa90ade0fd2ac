/*
 * Maps the login destination to its screen content.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import my.com.mellevex.aboveconnect.feature.auth.login.presentation.LoginScreen

/**
 * The back stack entry is unused, since LoginScreen takes no route arguments.
 */
internal val AuthLoginLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    LoginScreen()
}
