/*
 * Registers the organiser destinations of the navigation graph, each keyed by a type-safe Screen
 * route class. For each inline destination, toRoute rebuilds the route object from the back-stack
 * entry, and its JSON string fields are handed to the screen. The screen then reports back through
 * popBackStack and navTo lambdas that all drive one NavHostController. Back moves and ordinary
 * forward moves run inside the caller's debounceNavigate, while a forward move flagged as a
 * refresh calls navigate directly with popUpTo(0). The caller's SharedViewModel instance goes to
 * five screens, and two destinations take their content from values defined elsewhere.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.organiser.add_distributor.presentation.OrganiserAddDistributorScreen
import my.com.mellevex.aboveconnect.feature.organiser.add_merchant.presentation.OrganiserAddMerchantScreen
import my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.presentation.OrganiserAddTicketCheckerScreen
import my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.presentation.OrganiserApproveDistributorScreen
import my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.presentation.OrganiserApproveMerchantScreen
import my.com.mellevex.aboveconnect.feature.organiser.distributor.presentation.OrganiserDistributorScreen
import my.com.mellevex.aboveconnect.feature.organiser.history.presentation.OrganiserHistoryScreen
import my.com.mellevex.aboveconnect.feature.organiser.merchant.presentation.OrganiserMerchantScreen
import my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.presentation.OrganiserSettingScreen
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.presentation.OrganiserPhotoGalleryScreen
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.presentation.OrganiserPurchasePlanScreen
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.presentation.OrganiserTableSettingScreen
import my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.presentation.OrganiserTicketCheckerScreen
import my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.presentation.OrganiserTicketEventSettingScreen
import my.com.mellevex.aboveconnect.feature.organiser.ticket_info.presentation.OrganiserTicketInfoScreen
import my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.presentation.OrganiserTicketPickerScreen
import my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.presentation.OrganiserTicketQuotaScreen
import my.com.mellevex.aboveconnect.feature.organiser.ticket_type.presentation.OrganiserTicketTypeScreen
import my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.presentation.OrganiserTokenEventSettingScreen
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.presentation.OrganiserTokenMenuScreen
import my.com.mellevex.aboveconnect.feature.organiser.token_quota.presentation.OrganiserTokenQuotaScreen
import my.com.mellevex.aboveconnect.feature.organiser.transaction_history.presentation.OrganiserTransactionHistoryScreen
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.presentation.OrganiserTransferTicketScreen
import my.com.mellevex.aboveconnect.feature.organiser.transfer_token.presentation.OrganiserTransferTokenScreen
import my.com.mellevex.aboveconnect.feature.organiser.view_admission.presentation.OrganiserViewAdmissionScreen
import my.com.mellevex.aboveconnect.feature.organiser.view_order.presentation.OrganiserViewOrderScreen
import my.com.mellevex.aboveconnect.feature.organiser.view_transaction.presentation.OrganiserViewTransactionScreen

/**
 * Call this inside a NavHost graph builder; it only adds destinations and never navigates by
 * itself. The three parameters are captured by the callback lambdas and used later, when a screen
 * fires an event, not while the graph is being built. A block passed to debounceNavigate runs only
 * if and when debounceNavigate invokes it, and this function never looks at how that decision is
 * made.
 */
fun NavGraphBuilder.organiserNavGraph(
    navController: NavHostController,
    debounceNavigate: (action: () -> Unit) -> Unit,
    sharedViewModel: SharedViewModel
) {
    // composable<T> keys the destination on the serializable route type T. toRoute<T>() decodes T
    // from this entry's saved arguments, so json is exactly the string the navigating code put
    // into Screen.OrganiserTokenMenuScreen.
    composable<Screen.OrganiserTokenMenuScreen> { backStackEntry ->
        val json = backStackEntry.toRoute<Screen.OrganiserTokenMenuScreen>().json

        // Each inline destination below follows this contract: event JSON in, popBackStack to go
        // back, and navTo(route, isRefresh) to go forward. The branch logic is written out
        // separately in every destination, so a change to it here does not reach the others.
        OrganiserTokenMenuScreen(
            eventJson = json,
            popBackStack = {
                debounceNavigate {
                    // navigateUp pops the current entry when there is one below it to return to.
                    // Because it sits inside debounceNavigate, a back request takes effect only
                    // when that function runs the block.
                    navController.navigateUp()
                }
            },
            navTo = { route, isRefresh ->
                if (isRefresh) {
                    // The refresh branch is not wrapped in debounceNavigate, so whatever timing or
                    // filtering that function applies is skipped and the navigation happens on the
                    // call itself.
                    navController.navigate(route) {
                        // popUpTo(0) asks the controller to pop entries toward the destination
                        // whose id is 0 before route is pushed. inclusive keeps its default of
                        // false, so that destination itself stays if it is on the stack.
                        popUpTo(0)
                    }
                } else {
                    // An ordinary forward move pushes route on top of the current entry, so
                    // navigateUp from the new screen returns here.
                    debounceNavigate {
                        navController.navigate(route)
                    }
                }

            }
        )
    }

    // The content here is a value defined outside this function, and it must have the composable
    // content type: an AnimatedContentScope extension taking the NavBackStackEntry. This call
    // hands it none of navController, debounceNavigate or sharedViewModel.
    composable<Screen.OrganiserTicketMenuScreen>(content = organiserTicketMenuDestination)

    // Wired exactly like the token menu: only the event JSON is forwarded, with no shared view
    // model.
    composable<Screen.OrganiserTokenEventSettingScreen> { backStackEntry ->
        val json = backStackEntry.toRoute<Screen.OrganiserTokenEventSettingScreen>().json

        OrganiserTokenEventSettingScreen(
            eventJson = json,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            navTo = { route, isRefresh ->
                if (isRefresh) {
                    navController.navigate(route) {
                        popUpTo(0)
                    }
                } else {
                    debounceNavigate {
                        navController.navigate(route)
                    }
                }

            }
        )
    }

    // Differs from the token event setting destination above only in its route type and screen;
    // the decoding and both callbacks are the same.
    composable<Screen.OrganiserTicketEventSettingScreen> { backStackEntry ->
        val json = backStackEntry.toRoute<Screen.OrganiserTicketEventSettingScreen>().json

        OrganiserTicketEventSettingScreen(
            eventJson = json,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            navTo = { route, isRefresh ->
                if (isRefresh) {
                    navController.navigate(route) {
                        popUpTo(0)
                    }
                } else {
                    debounceNavigate {
                        navController.navigate(route)
                    }
                }

            }
        )
    }

    composable<Screen.OrganiserSettingScreen> { backStackEntry ->
        val json = backStackEntry.toRoute<Screen.OrganiserSettingScreen>().json

        // The raw string decoded from the route is passed straight through; nothing is parsed at
        // this level, so the screen receives it unchanged.
        OrganiserSettingScreen(
            eventJson = json,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            navTo = { route, isRefresh ->
                if (isRefresh) {
                    navController.navigate(route) {
                        popUpTo(0)
                    }
                } else {
                    debounceNavigate {
                        navController.navigate(route)
                    }
                }

            }
        )
    }

    composable<Screen.OrganiserPhotoGalleryScreen> { backStackEntry ->
        val json = backStackEntry.toRoute<Screen.OrganiserPhotoGalleryScreen>().json
        OrganiserPhotoGalleryScreen(
            eventJson = json,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            navTo = { route, isRefresh ->
                if (isRefresh) {
                    // Worked case with a stack of A, B and this screen. If isRefresh is true,
                    // navigate(route) { popUpTo(0) } first pops toward id 0 and then pushes route.
                    // If isRefresh is false, the stack becomes A, B, this screen, route.
                    navController.navigate(route) {
                        popUpTo(0)
                    }
                } else {
                    debounceNavigate {
                        navController.navigate(route)
                    }
                }

            }
        )
    }

    // The token quota destination and the ticket quota destination below differ only in route type
    // and screen; each forwards the single json field.
    composable<Screen.OrganiserTokenQuotaScreen> { backStackEntry ->
        val json = backStackEntry.toRoute<Screen.OrganiserTokenQuotaScreen>().json

        OrganiserTokenQuotaScreen(
            eventJson = json,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            navTo = { route, isRefresh ->
                if (isRefresh) {
                    navController.navigate(route) {
                        popUpTo(0)
                    }
                } else {
                    debounceNavigate {
                        navController.navigate(route)
                    }
                }

            }
        )
    }

    composable<Screen.OrganiserTicketQuotaScreen> { backStackEntry ->
        val json = backStackEntry.toRoute<Screen.OrganiserTicketQuotaScreen>().json

        OrganiserTicketQuotaScreen(
            eventJson = json,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            navTo = { route, isRefresh ->
                if (isRefresh) {
                    navController.navigate(route) {
                        popUpTo(0)
                    }
                } else {
                    debounceNavigate {
                        navController.navigate(route)
                    }
                }

            }
        )
    }

    // The route type OrganiserPurchaseTokenPlanScreen is shown by the composable
    // OrganiserPurchasePlanScreen. Its navTo carries a third argument, isLogin, ahead of
    // isRefresh.
    composable<Screen.OrganiserPurchaseTokenPlanScreen> { backStackEntry ->
        val json = backStackEntry.toRoute<Screen.OrganiserPurchaseTokenPlanScreen>().json

        OrganiserPurchasePlanScreen(
            eventJson = json,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            navTo = { route, isLogin, isRefresh ->
                // The screen passes both flags as Boolean?; null counts as false.
                if (isRefresh == true) {
                    // Worked case: if isRefresh is null or false, the call falls to the else
                    // branch, so (route, null, null) acts as a plain push. Only an explicit true
                    // takes this popUpTo(0) path, and isLogin is ignored on it.
                    navController.navigate(route) {
                        popUpTo(0)
                    }
                } else {
                    debounceNavigate {
                        // When isLogin is true and there is an entry to go up to, the purchase
                        // entry is popped first. route is then pushed onto what was below it, so
                        // the new screen replaces this one: for A, this screen the result is A,
                        // route. Both calls run in the same debounced block, back to back in this
                        // order.
                        if (isLogin == true) navController.navigateUp()
                        // If these two calls were swapped, navigateUp would pop the newly pushed
                        // route instead of the purchase screen.
                        navController.navigate(route)
                    }
                }
            }
        )
    }

    // This is the first of five destinations that receive sharedViewModel. Each gets the same
    // instance passed into organiserNavGraph, so a value one screen leaves in it is visible to
    // another that reads it later.
    composable<Screen.OrganiserTransferTokenScreen> { backStackEntry ->
        val json = backStackEntry.toRoute<Screen.OrganiserTransferTokenScreen>().json

        OrganiserTransferTokenScreen(
            eventJson = json,
            sharedViewModel = sharedViewModel,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            navTo = { route, isRefresh ->
                if (isRefresh) {
                    navController.navigate(route) {
                        popUpTo(0)
                    }
                } else {
                    debounceNavigate {
                        navController.navigate(route)
                    }
                }

            }
        )
    }

    // The route OrganiserTokenHistoryScreen is rendered by the composable named
    // OrganiserHistoryScreen, whose navTo has the two-argument shape.
    composable<Screen.OrganiserTokenHistoryScreen> { backStackEntry ->
        val json = backStackEntry.toRoute<Screen.OrganiserTokenHistoryScreen>().json

        OrganiserHistoryScreen(
            eventJson = json,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            navTo = { route, isRefresh ->
                if (isRefresh) {
                    navController.navigate(route) {
                        popUpTo(0)
                    }
                } else {
                    debounceNavigate {
                        navController.navigate(route)
                    }
                }

            }
        )
    }

    // This route carries two JSON fields, one for the event and one for the order.
    composable<Screen.OrganiserViewOrderScreen> { backStackEntry ->
        val eventJson = backStackEntry.toRoute<Screen.OrganiserViewOrderScreen>().eventJson
        // toRoute runs once per field, so the entry's arguments are decoded twice. Both decodes
        // read the same saved arguments, so eventJson and orderJson belong to one navigation.
        val orderJson = backStackEntry.toRoute<Screen.OrganiserViewOrderScreen>().orderJson

        OrganiserViewOrderScreen(
            eventJson = eventJson,
            orderJson = orderJson,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            navTo = { route, isLogin, isRefresh ->
                if (isRefresh) {
                    // Here isLogin and isRefresh are plain Booleans, unlike in the purchase plan
                    // destination, so no null comparison is needed. The branch order is the same:
                    // refresh first, then the login pop-and-push.
                    navController.navigate(route) {
                        popUpTo(0)
                    }
                } else {
                    debounceNavigate {
                        // As in the purchase plan destination, isLogin true pops this order view
                        // before pushing route, so route takes its place on the stack.
                        if (isLogin) navController.navigateUp()
                        navController.navigate(route)
                    }
                }

            }
        )
    }

    composable<Screen.OrganiserTransactionHistoryScreen> { backStackEntry ->
        val json = backStackEntry.toRoute<Screen.OrganiserTransactionHistoryScreen>().json

        OrganiserTransactionHistoryScreen(
            eventJson = json,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            navTo = { route, isRefresh ->
                if (isRefresh) {
                    navController.navigate(route) {
                        popUpTo(0)
                    }
                } else {
                    debounceNavigate {
                        navController.navigate(route)
                    }
                }

            }
        )
    }

    // This destination has no navTo, so through these callbacks the screen can only go back.
    composable<Screen.OrganiserViewTransactionScreen> { backStackEntry ->
        val eventJson = backStackEntry.toRoute<Screen.OrganiserViewTransactionScreen>().eventJson
        // transactionJson comes from a second toRoute decode of the same entry, alongside
        // eventJson above.
        val transactionJson =
            backStackEntry.toRoute<Screen.OrganiserViewTransactionScreen>().transactionJson

        // Only popBackStack is wired, and it goes through debounceNavigate like every other back
        // action in this graph.
        OrganiserViewTransactionScreen(
            eventJson = eventJson,
            transactionJson = transactionJson,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            }
        )
    }

    // The distributor and merchant list destinations share the one-field shape. The add and
    // approve destinations for both are registered further down.
    composable<Screen.OrganiserDistributorScreen> { backStackEntry ->
        val json = backStackEntry.toRoute<Screen.OrganiserDistributorScreen>().json

        OrganiserDistributorScreen(
            eventJson = json,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            navTo = { route, isRefresh ->
                if (isRefresh) {
                    navController.navigate(route) {
                        popUpTo(0)
                    }
                } else {
                    debounceNavigate {
                        navController.navigate(route)
                    }
                }

            }
        )
    }

    composable<Screen.OrganiserMerchantScreen> { backStackEntry ->
        val json = backStackEntry.toRoute<Screen.OrganiserMerchantScreen>().json

        OrganiserMerchantScreen(
            eventJson = json,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            navTo = { route, isRefresh ->
                if (isRefresh) {
                    navController.navigate(route) {
                        popUpTo(0)
                    }
                } else {
                    debounceNavigate {
                        navController.navigate(route)
                    }
                }

            }
        )
    }

    // The add-merchant screen gets no sharedViewModel, while add-distributor below does. Passing
    // one here would need a matching parameter on OrganiserAddMerchantScreen.
    composable<Screen.OrganiserAddMerchantScreen> { backStackEntry ->
        val json = backStackEntry.toRoute<Screen.OrganiserAddMerchantScreen>().json

        OrganiserAddMerchantScreen(
            eventJson = json,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            navTo = { route, isRefresh ->
                if (isRefresh) {
                    navController.navigate(route) {
                        popUpTo(0)
                    }
                } else {
                    debounceNavigate {
                        navController.navigate(route)
                    }
                }

            }
        )
    }

    composable<Screen.OrganiserAddDistributorScreen> { backStackEntry ->
        val json = backStackEntry.toRoute<Screen.OrganiserAddDistributorScreen>().json

        // This is the second sharedViewModel receiver. It writes to and reads from the same
        // instance as the transfer, picker and checker screens.
        OrganiserAddDistributorScreen(
            eventJson = json,
            sharedViewModel = sharedViewModel,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            navTo = { route, isRefresh ->
                if (isRefresh) {
                    navController.navigate(route) {
                        popUpTo(0)
                    }
                } else {
                    debounceNavigate {
                        navController.navigate(route)
                    }
                }

            }
        )
    }

    // Each approve destination decodes the event plus one record JSON: distributorJson here, and
    // merchantJson in the next one. Each field comes from its own toRoute call.
    composable<Screen.OrganiserApproveDistributorScreen> { backStackEntry ->
        val eventJson = backStackEntry.toRoute<Screen.OrganiserApproveDistributorScreen>().eventJson
        val distributorJson =
            backStackEntry.toRoute<Screen.OrganiserApproveDistributorScreen>().distributorJson

        OrganiserApproveDistributorScreen(
            eventJson = eventJson,
            distributorJson = distributorJson,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            navTo = { route, isRefresh ->
                if (isRefresh) {
                    navController.navigate(route) {
                        popUpTo(0)
                    }
                } else {
                    debounceNavigate {
                        navController.navigate(route)
                    }
                }

            }
        )
    }

    composable<Screen.OrganiserApproveMerchantScreen> { backStackEntry ->
        val eventJson = backStackEntry.toRoute<Screen.OrganiserApproveMerchantScreen>().eventJson
        val merchantJson =
            backStackEntry.toRoute<Screen.OrganiserApproveMerchantScreen>().merchantJson

        // The callbacks match the approve-distributor destination; only the second JSON argument
        // differs.
        OrganiserApproveMerchantScreen(
            eventJson = eventJson,
            merchantJson = merchantJson,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            navTo = { route, isRefresh ->
                if (isRefresh) {
                    navController.navigate(route) {
                        popUpTo(0)
                    }
                } else {
                    debounceNavigate {
                        navController.navigate(route)
                    }
                }

            }
        )
    }

    // Like the ticket menu, this destination takes its content from a separately defined value, so
    // none of the callback wiring in this function applies to it.
    composable<Screen.OrganiserTicketSettingScreen>(content = organiserTicketSettingDestination)

    composable<Screen.OrganiserTicketTypeScreen> { backStackEntry ->
        val json = backStackEntry.toRoute<Screen.OrganiserTicketTypeScreen>().json

        OrganiserTicketTypeScreen(
            eventJson = json,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            navTo = { route, isRefresh ->
                if (isRefresh) {
                    navController.navigate(route) {
                        popUpTo(0)
                    }
                } else {
                    debounceNavigate {
                        navController.navigate(route)
                    }
                }

            }
        )
    }

    // Passes sharedViewModel, as the token transfer destination does, making it the third screen
    // here to share that instance.
    composable<Screen.OrganiserTransferTicketScreen> { backStackEntry ->
        val json = backStackEntry.toRoute<Screen.OrganiserTransferTicketScreen>().json

        OrganiserTransferTicketScreen(
            eventJson = json,
            sharedViewModel = sharedViewModel,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            navTo = { route, isRefresh ->
                if (isRefresh) {
                    navController.navigate(route) {
                        popUpTo(0)
                    }
                } else {
                    debounceNavigate {
                        navController.navigate(route)
                    }
                }

            }
        )
    }

    // Besides the event JSON, this route carries ticketSelection, which comes from a second
    // toRoute call. Its type is whatever Screen.OrganiserTicketPickerScreen declares for that
    // field.
    composable<Screen.OrganiserTicketPickerScreen> { backStackEntry ->
        val json = backStackEntry.toRoute<Screen.OrganiserTicketPickerScreen>().json
        val ticketSelection = backStackEntry.toRoute<Screen.OrganiserTicketPickerScreen>().ticketSelection

        // This screen gets every input the graph offers: both route fields, sharedViewModel and
        // both callbacks.
        OrganiserTicketPickerScreen(
            eventJson = json,
            ticketSelection = ticketSelection,
            sharedViewModel = sharedViewModel,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            navTo = { route, isRefresh ->
                if (isRefresh) {
                    navController.navigate(route) {
                        popUpTo(0)
                    }
                } else {
                    debounceNavigate {
                        navController.navigate(route)
                    }
                }

            }
        )
    }

    // The route OrganiserManageTicketScreen is rendered by OrganiserTableSettingScreen, so
    // navigating to Screen.OrganiserManageTicketScreen opens the table setting composable.
    composable<Screen.OrganiserManageTicketScreen> { backStackEntry ->
        val json = backStackEntry.toRoute<Screen.OrganiserManageTicketScreen>().json

        OrganiserTableSettingScreen(
            eventJson = json,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            navTo = { route, isRefresh ->
                if (isRefresh) {
                    navController.navigate(route) {
                        popUpTo(0)
                    }
                } else {
                    debounceNavigate {
                        navController.navigate(route)
                    }
                }

            }
        )
    }

    // The event and ticketJson are each read by their own toRoute call on this entry.
    composable<Screen.OrganiserTicketInfoScreen> { backStackEntry ->
        val eventJson = backStackEntry.toRoute<Screen.OrganiserTicketInfoScreen>().eventJson
        val ticketJson = backStackEntry.toRoute<Screen.OrganiserTicketInfoScreen>().ticketJson

        OrganiserTicketInfoScreen(
            eventJson = eventJson,
            ticketJson = ticketJson,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            navTo = { route, isRefresh ->
                if (isRefresh) {
                    navController.navigate(route) {
                        popUpTo(0)
                    }
                } else {
                    debounceNavigate {
                        navController.navigate(route)
                    }
                }

            }
        )
    }

    // The ticket checker list uses the one-field shape, and the screen for adding a checker
    // follows it.
    composable<Screen.OrganiserTicketCheckerScreen> { backStackEntry ->
        val json = backStackEntry.toRoute<Screen.OrganiserTicketCheckerScreen>().json

        OrganiserTicketCheckerScreen(
            eventJson = json,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            navTo = { route, isRefresh ->
                if (isRefresh) {
                    navController.navigate(route) {
                        popUpTo(0)
                    }
                } else {
                    debounceNavigate {
                        navController.navigate(route)
                    }
                }

            }
        )
    }

    // This is the last of the five sharedViewModel screens, so any state it expects from that
    // object must have been set by a screen that shares the same instance.
    composable<Screen.OrganiserAddTicketCheckerScreen> { backStackEntry ->
        val json = backStackEntry.toRoute<Screen.OrganiserAddTicketCheckerScreen>().json

        OrganiserAddTicketCheckerScreen(
            eventJson = json,
            sharedViewModel = sharedViewModel,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            navTo = { route, isRefresh ->
                if (isRefresh) {
                    navController.navigate(route) {
                        popUpTo(0)
                    }
                } else {
                    debounceNavigate {
                        navController.navigate(route)
                    }
                }

            }
        )
    }

    // This is the final destination: one json field with the standard debounced back action and
    // refresh-aware navTo.
    composable<Screen.OrganiserViewAdmissionScreen> { backStackEntry ->
        val json = backStackEntry.toRoute<Screen.OrganiserViewAdmissionScreen>().json

        OrganiserViewAdmissionScreen(
            eventJson = json,
            popBackStack = {
                debounceNavigate {
                    navController.navigateUp()
                }
            },
            navTo = { route, isRefresh ->
                if (isRefresh) {
                    // As in every two-argument navTo here, a refresh goes straight to navigate
                    // with popUpTo(0), and any other move is pushed through debounceNavigate.
                    navController.navigate(route) {
                        popUpTo(0)
                    }
                } else {
                    debounceNavigate {
                        navController.navigate(route)
                    }
                }

            }
        )
    }
}
