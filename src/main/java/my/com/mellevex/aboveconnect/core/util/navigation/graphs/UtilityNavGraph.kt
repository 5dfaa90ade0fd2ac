/*
 * Registers the scanner, web view, single-photo, photo-list and payment destinations on a
 * navigation graph builder. Each destination built inline here decodes its typed route with
 * toRoute and passes those values to its screen. Every back action shown goes through
 * debounceNavigate before navController.navigateUp, so the caller's debounce wrapper decides how
 * repeated taps are handled. Only the scanner destination sets its own transitions.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.photo.presentation.PhotoListScreen
import my.com.mellevex.aboveconnect.feature.photo.presentation.PhotoScreen
import my.com.mellevex.aboveconnect.feature.scan.presentation.QRScannerScreen
import my.com.mellevex.aboveconnect.feature.web.presentation.WebViewScreen

/**
 * The caller supplies the controller, the debounce wrapper and one SharedViewModel instance. That
 * instance is handed to the scanner unchanged.
 */
fun NavGraphBuilder.utilityNavGraph(
    navController: NavHostController,
    debounceNavigate: (action: () -> Unit) -> Unit,
    sharedViewModel: SharedViewModel
) {

    // When pushed, the scanner slides in from the right toward the left over 500 ms. On exit,
    // pop-enter and pop-exit it fades over 500 ms, so going back to it or leaving it fades instead
    // of sliding.
    composable<Screen.Scan>(
        enterTransition = {
            slideIntoContainer(
                animationSpec = tween(500),
                towards = AnimatedContentTransitionScope.SlideDirection.Left
            )
        },
        exitTransition = {
            fadeOut(
                animationSpec = tween(500),
                targetAlpha = 0f
            )
        },
        popEnterTransition = {
            fadeIn(
                animationSpec = tween(500),
                initialAlpha = 0f
            )
        },
        popExitTransition = {
            fadeOut(
                animationSpec = tween(500),
                targetAlpha = 0f
            )
        }
    ){ backStackEntry ->
        val info = backStackEntry.toRoute<Screen.Scan>()
        // The scanner gets the graph-level sharedViewModel rather than one scoped to this back
        // stack entry.
        QRScannerScreen(
            sharedViewModel = sharedViewModel,
            title = info.title,
            popBackStack = {
                debounceNavigate {
                    // navigateUp runs only when debounceNavigate invokes the action, so the timing
                    // rule lives with the caller.
                    navController.navigateUp()
                }
            }
        )
    }

    composable<Screen.WebView> { backStackEntry ->
        val info = backStackEntry.toRoute<Screen.WebView>()
        // The url and title are passed straight from the route, with no checks here.
        WebViewScreen(
            webUrl = info.url,
            title = info.title,
            onLeftIconClick = {
                debounceNavigate {
                    navController.navigateUp()
                }
            }
        )
    }

    composable<Screen.PhotoScreen> { backStackEntry ->
        val info = backStackEntry.toRoute<Screen.PhotoScreen>()
        PhotoScreen(
            url = info.url,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            }
        )
    }

    composable<Screen.PhotoListScreen>{ backStackEntry ->
        val info = backStackEntry.toRoute<Screen.PhotoListScreen>()
        // A new ArrayList is built from the route's urlList, and currentIndex is passed through
        // without a range check.
        PhotoListScreen(
            title = info.title,
            urlList = ArrayList(info.urlList),
            currentIndex = info.currentIndex,
            onLeftIconClick = {
                debounceNavigate {
                    navController.navigateUp()
                }
            }
        )
    }

    // The route's json reaches the screen through the lambda in ComposableSingletonsUtilityNavGraph.
    composable<Screen.SPAYPaymentScreen>(content = ComposableSingletonsUtilityNavGraph.spayPaymentDestination)
}
