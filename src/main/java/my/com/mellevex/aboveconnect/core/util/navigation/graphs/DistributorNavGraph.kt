/*
 * Registers the distributor destinations on a navigation graph, each keyed by a type-safe Screen
 * route class. For each destination, arguments are decoded from the back stack entry with toRoute
 * and passed to the matching screen composable. Ordinary forward navigation and back navigation go
 * through the caller's debounceNavigate wrapper, but navigation that clears the back stack calls
 * navController directly. Every lambda shares the same navController, and some screens also
 * receive the shared view model.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.distributor.add_distributor.presentation.DistributorAddDistributorScreen
import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.presentation.DistributorTicketInfoScreen
import my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.presentation.DistributorTicketPickerScreen
import my.com.mellevex.aboveconnect.feature.distributor.token_menu.presentation.DistributorTokenMenuScreen
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.presentation.DistributorTransferTicketScreen
import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.presentation.DistributorTransferTokenScreen
import my.com.mellevex.aboveconnect.feature.distributor.view_ticket.presentation.DistributorViewTicketScreen
import my.com.mellevex.aboveconnect.feature.distributor.view_transaction.presentation.DistributorViewTransactionScreen

/**
 * debounceNavigate receives the navigation action as a lambda, so whether and when that action
 * runs is up to the caller. None of the screens call navController themselves; they only get these
 * callbacks.
 */
fun NavGraphBuilder.distributorNavGraph(
    navController: NavHostController,
    debounceNavigate: (() -> Unit) -> Unit,
    sharedViewModel: SharedViewModel
) {
    // The json field of the route is passed to the token menu screen as eventJson.
    composable<Screen.DistributorTokenMenuScreen> { backStack ->
        val eventJson = backStack.toRoute<Screen.DistributorTokenMenuScreen>().json
        DistributorTokenMenuScreen(
            eventJson = eventJson,
            popBackStack = { debounceNavigate { navController.navigateUp() } },
            navTo = { destination, clearBackStack ->
                if (clearBackStack) {
                    // This branch skips debounceNavigate, so a back-stack-clearing navigation runs
                    // at once on every call, even if a debounced navigation was just issued.
                    navController.navigate(destination) {
                        popUpTo(0) // Clear the entire backstack
                    }
                } else {
                    // A non-clearing navigation pushes destination on top of the current stack, so
                    // back returns here.
                    debounceNavigate { navController.navigate(destination) }
                }
            }
        )
    }
    // These destinations hand the raw back stack entry to a route function instead of decoding
    // fields here.
    composable<Screen.DistributorTicketMenuScreen> { DistributorTicketMenuRoute(it) }
    composable<Screen.DistributorSettingScreen> { DistributorSettingRoute(it) }
    // Uses the same popBackStack and navTo wiring as the token menu: debounced back and forward,
    // immediate when clearing.
    composable<Screen.DistributorTransferTokenScreen> { backStack ->
        val eventJson = backStack.toRoute<Screen.DistributorTransferTokenScreen>().json
        DistributorTransferTokenScreen(
            eventJson = eventJson,
            popBackStack = { debounceNavigate { navController.navigateUp() } },
            navTo = { destination, clearBackStack ->
                if (clearBackStack) {
                    navController.navigate(destination) {
                        popUpTo(0) // Clear the entire backstack
                    }
                } else {
                    debounceNavigate { navController.navigate(destination) }
                }
            }
        )
    }
    composable<Screen.DistributorTokenHistoryScreen> { DistributorHistoryRoute(it) }
    // This screen takes two JSON arguments but gets only popBackStack, so it has no navTo path of
    // its own.
    composable<Screen.DistributorViewTransactionScreen> { backStack ->
        val eventJson = backStack.toRoute<Screen.DistributorViewTransactionScreen>().eventJson
        // toRoute is called a second time on the same entry, so both fields come from one decoded
        // route.
        val transactionJson = backStack.toRoute<Screen.DistributorViewTransactionScreen>().transactionJson
        DistributorViewTransactionScreen(
            eventJson = eventJson,
            transactionJson = transactionJson,
            popBackStack = { debounceNavigate { navController.navigateUp() } },
        )
    }
    composable<Screen.DistributorQRCodeScreen> { DistributorQrCodeRoute(it) }
    composable<Screen.DistributorSubDistributorScreen> { DistributorSubDistributorRoute(it) }
    // The route's json field is forwarded as the eventJson parameter, though it is held locally as
    // companyJson.
    composable<Screen.DistributorAddDistributorScreen> { backStack ->
        val companyJson = backStack.toRoute<Screen.DistributorAddDistributorScreen>().json
        // No popBackStack or navTo callbacks are passed, so any navigation from this screen goes
        // through sharedViewModel or elsewhere.
        DistributorAddDistributorScreen(sharedViewModel, eventJson = companyJson)
    }
    composable<Screen.DistributorApproveDistributorScreen> { DistributorApproveDistributorRoute(it) }
    composable<Screen.DistributorViewTicketScreen> { backStack ->
        val eventJson = backStack.toRoute<Screen.DistributorViewTicketScreen>().json
        DistributorViewTicketScreen(
            eventJson = eventJson,
            popBackStack = { debounceNavigate { navController.navigateUp() } },
            navTo = { destination, clearBackStack ->
                if (clearBackStack) {
                    navController.navigate(destination) {
                        popUpTo(0) // Clear the entire backstack
                    }
                } else {
                    debounceNavigate { navController.navigate(destination) }
                }
            }
        )
    }
    // Like the add-distributor screen, ticket info gets the shared view model and no navigation
    // callbacks.
    composable<Screen.DistributorTicketInfoScreen> { backStack ->
        val eventJson = backStack.toRoute<Screen.DistributorTicketInfoScreen>().eventJson
        val ticketJson = backStack.toRoute<Screen.DistributorTicketInfoScreen>().ticketJson
        DistributorTicketInfoScreen(
            sharedViewModel = sharedViewModel,
            eventJson = eventJson,
            ticketJson = ticketJson
        )
    }
    composable<Screen.DistributorTransferTicketScreen> { backStack ->
        val eventJson = backStack.toRoute<Screen.DistributorTransferTicketScreen>().json
        // isSell is read from the route and passed unchanged, so a single destination serves both
        // values of the flag.
        val sell = backStack.toRoute<Screen.DistributorTransferTicketScreen>().isSell
        DistributorTransferTicketScreen(
            sharedViewModel = sharedViewModel,
            eventJson = eventJson,
            isSell = sell,
            popBackStack = { debounceNavigate { navController.navigateUp() } },
            navTo = { destination, clearBackStack ->
                if (clearBackStack) {
                    navController.navigate(destination) {
                        popUpTo(0) // Clear the entire backstack
                    }
                } else {
                    debounceNavigate { navController.navigate(destination) }
                }
            }
        )
    }
    // The ticket picker receives the event JSON and ticketSelection from its route, plus the
    // shared view model, and no navigation callbacks.
    composable<Screen.DistributorTicketPickerScreen> { backStack ->
        val eventJson = backStack.toRoute<Screen.DistributorTicketPickerScreen>().json
        val selection = backStack.toRoute<Screen.DistributorTicketPickerScreen>().ticketSelection
        DistributorTicketPickerScreen(
            sharedViewModel = sharedViewModel,
            json = eventJson,
            ticketSelection = selection
        )
    }
}
