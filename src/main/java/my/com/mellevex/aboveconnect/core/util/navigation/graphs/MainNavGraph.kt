/*
 * Registers the main section's type-safe Compose Navigation destinations on a NavGraphBuilder,
 * each keyed by a Screen route class. The caller supplies the NavHostController and a
 * debounceNavigate wrapper. Back navigation and ordinary forward navigation from the transaction,
 * settings and history screens are handed to that wrapper as lambdas. Clear-backstack navigation
 * calls the controller directly. Only the home destination sets transitions, a 500 ms fade in both
 * push and pop directions.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.user.account_info.presentation.AccountSettingScreen
import my.com.mellevex.aboveconnect.feature.user.history.presentation.HistoryScreen
import my.com.mellevex.aboveconnect.feature.user.user_info.presentation.UserSettingScreen
import my.com.mellevex.aboveconnect.feature.user.view_transaction.presentation.ViewTransactionScreen

/**
 * Each composable<T> call binds one Screen route class to its content, so navigate() to a Screen
 * type not registered here finds no destination in this graph.
 */
fun NavGraphBuilder.mainNavGraph(
    navController: NavHostController,
    debounceNavigate: (() -> Unit) -> Unit
) {
    // This lambda is shared by push and pop so both use the same fade; tween(500) gives a 500
    // millisecond duration with the default easing.
    val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
        fadeIn(animationSpec = tween(500))
    }

    val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
        fadeOut(animationSpec = tween(500))
    }

    composable<Screen.HomeScreen>(
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = enterTransition,
        popExitTransition = exitTransition,
        content = homeScreenDestination
    )

    composable<Screen.InboxScreen>(content = inboxScreenDestination)

    composable<Screen.ProfileScreen> { ProfileRoute(it) }

    composable<Screen.ViewTransactionScreen> { backStackEntry ->
        val transactionJson = backStackEntry.toRoute<Screen.ViewTransactionScreen>().transactionJson
        ViewTransactionScreen(
            transactionJson = transactionJson,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            }
        )
    }

    composable<Screen.UserSettingScreen> {
        UserSettingScreen(
            onBack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            onNavigate = { destination, clearBackstack ->
                if (clearBackstack) {
                    // When clearBackstack is true, navigation runs at once rather than through
                    // debounceNavigate. popUpTo(0) is the usual idiom for clearing earlier back
                    // stack entries before the destination is added.
                    navController.navigate(destination) {
                        popUpTo(0)
                    }
                } else {
                    debounceNavigate {
                        navController.navigate(destination)
                    }
                }
            }
        )
    }

    composable<Screen.AccountSettingScreen> {
        AccountSettingScreen(
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            navTo = { destination, clearBackstack ->
                if (clearBackstack) {
                    // This uses the same clear-or-wrapped split as the user settings route; keep
                    // the three copies in step when changing one.
                    navController.navigate(destination) {
                        popUpTo(0)
                    }
                } else {
                    debounceNavigate {
                        navController.navigate(destination)
                    }
                }
            }
        )
    }

    composable<Screen.HistoryScreen> {
        HistoryScreen(
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            navTo = { destination, clearBackstack ->
                if (clearBackstack) {
                    // This is the same branch logic as the two settings routes above.
                    navController.navigate(destination) {
                        popUpTo(0)
                    }
                } else {
                    debounceNavigate {
                        navController.navigate(destination)
                    }
                }
            }
        )
    }
}
