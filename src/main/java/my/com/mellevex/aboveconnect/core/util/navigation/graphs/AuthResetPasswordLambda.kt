/*
 * Maps the password-reset destination to its screen content.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import my.com.mellevex.aboveconnect.feature.auth.reset_password.presentation.ResetPasswordScreen

/**
 * Has the content-lambda shape that Navigation Compose's composable() takes, but the entry goes
 * unused.
 */
internal val AuthResetPasswordLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { ResetPasswordScreen() }
