/*
 * Registers the merchant destinations on a navigation graph, mapping each type-safe route class to
 * its screen composable. Each destination decodes its route object from the back stack entry and
 * passes its JSON string fields to the screen. All back and forward actions run on the one shared
 * controller. Back navigation and ordinary forward navigation go through the caller's debounce
 * wrapper. Forward navigation that clears the back stack is called directly instead.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.merchant.history.presentation.MerchantHistoryScreen
import my.com.mellevex.aboveconnect.feature.merchant.menu.presentation.MerchantMenuScreen
import my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.presentation.MerchantSettingScreen
import my.com.mellevex.aboveconnect.feature.merchant.qr_code.presentation.MerchantQRCodeScreen
import my.com.mellevex.aboveconnect.feature.merchant.select_event.MerchantSelectEventScreen
import my.com.mellevex.aboveconnect.feature.merchant.view_transaction.presentation.MerchantViewTransactionScreen

/**
 * The caller supplies the controller, the debounce wrapper and the shared view model. Each
 * destination below captures them in its lambdas, so the screens never touch the controller
 * themselves.
 */
fun NavGraphBuilder.merchantNavGraph(
    navController: NavHostController,
    debounceNavigate: (() -> Unit) -> Unit,
    sharedViewModel: SharedViewModel
) {
    // The menu destination forwards the route's json string unchanged. Screens decide where to go
    // and whether to clear history through the navTo callback, which takes a route object and a
    // flag.
    composable<Screen.MerchantMenuScreen> { backStackEntry ->
        val args = backStackEntry.toRoute<Screen.MerchantMenuScreen>()
        MerchantMenuScreen(
            sharedViewModel = sharedViewModel,
            eventJson = args.json,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            navTo = { screen, clearBackStack ->
                if (clearBackStack) {
                    navController.navigate(screen) {
                        popUpTo(0) // Pop everything else
                    }
                } else {
                    debounceNavigate {
                        navController.navigate(screen)
                    }
                }
            }
        )
    }

    // Uses the same back and navTo wiring as the menu destination, but this screen is not given
    // the shared view model.
    composable<Screen.MerchantQRCodeScreen> { backStackEntry ->
        val args = backStackEntry.toRoute<Screen.MerchantQRCodeScreen>()

        MerchantQRCodeScreen(
            eventJson = args.json,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            navTo = { screen, clearBackStack ->
                if (clearBackStack) {
                    navController.navigate(screen) {
                        popUpTo(0)
                    }
                } else {
                    debounceNavigate {
                        navController.navigate(screen)
                    }
                }
            }
        )
    }

    // The route class MerchantOtherEventScreen renders MerchantSelectEventScreen with the route's
    // json as an event list. It gets the shared view model and a back action, but no navTo
    // callback.
    composable<Screen.MerchantOtherEventScreen> { backStackEntry ->
        val args = backStackEntry.toRoute<Screen.MerchantOtherEventScreen>()
        MerchantSelectEventScreen(
            sharedViewModel = sharedViewModel,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            eventListJson = args.json
        )
    }

    // The route class MerchantSalesScreen renders MerchantHistoryScreen, with the same
    // clear-or-debounce navTo logic as the menu.
    composable<Screen.MerchantSalesScreen> { backStackEntry ->
        val args = backStackEntry.toRoute<Screen.MerchantSalesScreen>()

        MerchantHistoryScreen(
            eventJson = args.json,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            navTo = { screen, clearBackStack ->
                if (clearBackStack) {
                    navController.navigate(screen) {
                        popUpTo(0)
                    }
                } else {
                    debounceNavigate {
                        navController.navigate(screen)
                    }
                }
            }
        )
    }

    // This route carries two JSON strings, one for the event and one for the transaction, instead
    // of a single json field.
    composable<Screen.MerchantViewTransactionScreen> { backStackEntry ->
        val eventArgs = backStackEntry.toRoute<Screen.MerchantViewTransactionScreen>()

        val eventJson = eventArgs.eventJson
        val transactionJson = eventArgs.transactionJson

        // No navTo is passed, so from this screen the user can only go back.
        MerchantViewTransactionScreen(
            transactionJson = transactionJson,
            eventJson = eventJson,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            }
        )
    }

    // Here `it` is the back stack entry. The settings route is decoded the same way as the other
    // destinations.
    composable<Screen.MerchantSettingsScreen> {
        val args = it.toRoute<Screen.MerchantSettingsScreen>()
        MerchantSettingScreen(
            eventJson = args.json,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            navTo = { screen, clearBackStack ->
                if (clearBackStack) {
                    navController.navigate(screen) {
                        popUpTo(0)
                    }
                } else {
                    debounceNavigate {
                        navController.navigate(screen)
                    }
                }
            }
        )
    }
}
