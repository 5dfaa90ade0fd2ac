/*
 * Registers the sign-in flow destinations: splash, login, register and reset password. Splash and
 * login fade in and out over 500 ms on every transition, both forward and back. Register and reset
 * password give no transition arguments, so they use the enclosing NavHost's defaults.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.auth.login.presentation.LoginScreen
import my.com.mellevex.aboveconnect.feature.auth.register.presentation.RegisterScreen
import my.com.mellevex.aboveconnect.feature.auth.reset_password.presentation.ResetPasswordScreen
import my.com.mellevex.aboveconnect.feature.splash.presentation.SplashScreen

/**
 * Each destination is keyed by a type-safe Screen route and renders its screen.
 */
fun NavGraphBuilder.authNavGraph() {
    // Enter and exit cover forward navigation to and away from this screen, and the pop pair
    // covers the same moves on back; tween(500) is 500 ms.
    composable<Screen.SplashScreen>(
        enterTransition = {
            fadeIn(animationSpec = tween(500))
        },
        exitTransition = {
            fadeOut(animationSpec = tween(500))
        },
        popEnterTransition = {
            fadeIn(animationSpec = tween(500))
        },
        popExitTransition = {
            fadeOut(animationSpec = tween(500))
        }
    ) {
        // No route arguments are read from the back stack entry here.
        SplashScreen()
    }

    composable<Screen.LoginScreen>(
        enterTransition = {
            fadeIn(animationSpec = tween(500))
        },
        exitTransition = {
            fadeOut(animationSpec = tween(500))
        },
        popEnterTransition = {
            fadeIn(animationSpec = tween(500))
        },
        popExitTransition = {
            fadeOut(animationSpec = tween(500))
        }
    ) {
        LoginScreen()
    }

    composable<Screen.RegisterScreen> {
        RegisterScreen()
    }

    composable<Screen.ResetPasswordScreen> {
        ResetPasswordScreen()
    }

}
