/*
 * Builds the app's root navigation host and connects two app-wide event streams to it. Snackbar
 * events from SnackbarController are shown through the given SnackbarHostState. Destination
 * strings from SharedViewModel become navigation calls once the splash route has left the back
 * stack. A NavUtils made from the controller and a debounce handler is given to descendants
 * through CommonUtils.localNavUtils, and the same handler is passed to several nested graphs.
 */
package my.com.mellevex.aboveconnect.core.util.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.core.presentation.controller.SnackbarController
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.core.util.navigation.graphs.authNavGraph
import my.com.mellevex.aboveconnect.core.util.navigation.graphs.checkerNavGraph
import my.com.mellevex.aboveconnect.core.util.navigation.graphs.distributorNavGraph
import my.com.mellevex.aboveconnect.core.util.navigation.graphs.eventNavGraph
import my.com.mellevex.aboveconnect.core.util.navigation.graphs.mainNavGraph
import my.com.mellevex.aboveconnect.core.util.navigation.graphs.merchantNavGraph
import my.com.mellevex.aboveconnect.core.util.navigation.graphs.organiserNavGraph
import my.com.mellevex.aboveconnect.core.util.navigation.graphs.ticketNavGraph
import my.com.mellevex.aboveconnect.core.util.navigation.graphs.tokenNavGraph
import my.com.mellevex.aboveconnect.core.util.navigation.graphs.utilityNavGraph

@Composable
fun Navigation(
    navController: NavHostController,
    snackbarState: SnackbarHostState,
    sharedViewModel: SharedViewModel
) {
    val coroutineScope = rememberCoroutineScope()
    // One handler instance is shared by NavUtils and the graphs that take debounceNavigate below.
    val debounceNavigate = CommonUtils.rememberDebounceHandler(coroutineScope)

    val utils = NavUtils(navController, debounceNavigate)

    CommonUtils.ObserveAsEvents(SnackbarController.snackbarEvents, snackbarState) { event ->
        coroutineScope.launch {
            // The snackbar runs as its own child job, so the outer coroutine can cancel it after a
            // custom duration without cancelling itself.
            val snackbarJob = launch {
                // Dismissing the visible snackbar first makes a new event replace it instead of
                // waiting behind it in showSnackbar's queue.
                snackbarState.currentSnackbarData?.dismiss()

                val result = snackbarState.showSnackbar(
                    message = event.message,
                    actionLabel = event.action?.name,
                    duration = if (event.action == null && event.duration == null)
                        SnackbarDuration.Short else SnackbarDuration.Indefinite
                )

                // Only a tap on the action label gives ActionPerformed, so dismissal or
                // cancellation never runs the callback.
                if (result == SnackbarResult.ActionPerformed) {
                    event.action?.action?.invoke()
                }
            }

            // A custom duration closes the snackbar once it has elapsed
            event.duration?.let {
                delay(it)
                // Cancelling while showSnackbar is suspended removes the snackbar. If the job has
                // already finished, the cancel has no effect.
                snackbarJob.cancel()
            }

        }
    }

    val destination = sharedViewModel.navigationDestination

    LaunchedEffect(destination) {
        // The collection restarts only when the navigationDestination object itself changes, not
        // on every recomposition.
        sharedViewModel.navigationDestination.collect { route ->
            if (route != null) {
                // On a cold start the splash clears the back stack as it leaves, so wait for that.
                navController.currentBackStackEntryFlow
                    .first { !it.destination.hasRoute<Screen.SplashScreen>() }
                // Only "inbox" is mapped. Any other string navigates nowhere but is still cleared
                // below.
                when (route) {
                    "inbox" -> utils.navigateTo(Screen.InboxScreen)
                }
                // Setting null marks the request as consumed, and the null check above then
                // ignores it.
                sharedViewModel.setNavigationDestination(null)
            }
        }
    }

    // Descendants read utils from this composition local instead of receiving it as a parameter.
    CompositionLocalProvider(CommonUtils.localNavUtils provides utils) {
        NavHost(navController = navController,
            startDestination = Screen.SplashScreen,
            enterTransition = {
                slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left,
                    tween(500))
            },
            exitTransition = {
                fadeOut(tween(500))
            },
            popEnterTransition = {
                fadeIn(tween(500))
            },
            popExitTransition = {
                slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right,
                    tween(500))
            }) {
            // Every graph is registered in this one host. Some receive the controller, the
            // debounce handler and the shared view model, and the others take no arguments.
            authNavGraph()
            mainNavGraph(navController, debounceNavigate)
            tokenNavGraph()
            ticketNavGraph()
            eventNavGraph(navController, debounceNavigate, sharedViewModel)
            utilityNavGraph(navController, debounceNavigate, sharedViewModel)
            organiserNavGraph(navController, debounceNavigate, sharedViewModel)
            distributorNavGraph(navController, debounceNavigate, sharedViewModel)
            merchantNavGraph(navController, debounceNavigate, sharedViewModel)
            checkerNavGraph()
        }

    }

}
