/*
 * Registers twelve typed-route destinations for the event feature on a NavGraphBuilder. Each
 * destination decodes its Screen route from the back stack entry with toRoute and passes the
 * route's JSON strings or other fields to a screen composable. Navigation callbacks for every
 * destination are built here from the same navController and debounceNavigate, so the screens
 * never touch the controller directly. Most back moves and every non-clearing forward move are
 * wrapped in debounceNavigate, while a forward move that clears the stack calls the controller
 * directly. The graph keeps no state of its own; sharedViewModel is only handed on to the screens
 * whose signatures take it.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.user.event.distributor.presentation.EventDistributorScreen
import my.com.mellevex.aboveconnect.feature.user.event.guide.presentation.EventGuideScreen
import my.com.mellevex.aboveconnect.feature.user.event.history.presentation.EventHistoryScreen
import my.com.mellevex.aboveconnect.feature.user.event.merchant.presentation.EventMerchantScreen
import my.com.mellevex.aboveconnect.feature.user.event.payment.presentation.EventPaymentScreen
import my.com.mellevex.aboveconnect.feature.user.event.referral.presentation.EventReferralScreen
import my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation.TicketEventInfoScreen
import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.presentation.EventTicketInfoScreen
import my.com.mellevex.aboveconnect.feature.user.event.ticket_list.presentation.EventTicketListScreen
import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation.TokenEventInfoScreen
import my.com.mellevex.aboveconnect.feature.user.event.view_transaction.presentation.EventViewTransactionScreen
import my.com.mellevex.aboveconnect.feature.user.select_event.presentation.SelectEventScreen

/**
 * Must be called inside a NavHost builder that already has navController attached, because each
 * callback below calls that controller. debounceNavigate receives each wrapped navigation as a
 * block and decides whether and when it runs. This function never calls that block itself.
 */
fun NavGraphBuilder.eventNavGraph(
    navController: NavHostController,
    debounceNavigate: (block: () -> Unit) -> Unit,
    sharedViewModel: SharedViewModel
) {

    // Event Info
    composable<Screen.EventInfoScreen> { backStackEntry ->
        val screen = backStackEntry.toRoute<Screen.EventInfoScreen>()
        // Only this destination and the three other sharedViewModel-only screens (ticket event
        // info, ticket info and the ones with callbacks) get the same sharedViewModel instance, so
        // state stored on it is visible across them while it lives.
        TokenEventInfoScreen(
            sharedViewModel = sharedViewModel,
            eventJson = screen.json
        )
    }
    // Ticket Event Info
    composable<Screen.TicketEventInfoScreen> { backStackEntry ->
        val screen = backStackEntry.toRoute<Screen.TicketEventInfoScreen>()
        // As with the event info screen, only sharedViewModel and the route json are passed. No
        // back or navTo callback is given.
        TicketEventInfoScreen(
            sharedViewModel = sharedViewModel,
            eventJson = screen.json
        )
    }

    // User Event Guide
    composable<Screen.EventGuideScreen> { backStackEntry ->
        val screen = backStackEntry.toRoute<Screen.EventGuideScreen>()
        // Unlike the distributor, referral and merchant screens, the guide gets no
        // sharedViewModel. It gets only the event JSON and the two callbacks.
        EventGuideScreen(
            eventJson = screen.json,
            popBackStack = remember(debounceNavigate, navController) {
                {
                    // Back navigation is not run directly. The navigateUp call is wrapped as a
                    // block for debounceNavigate, so it happens only if and when debounceNavigate
                    // invokes it.
                    debounceNavigate {
                        // navigateUp returns whether anything was popped. That result is dropped
                        // here, so the screen is not told when there was nothing to go back to.
                        navController.navigateUp()
                    }
                }
            },
            navTo = remember(navController, debounceNavigate) {
                { screen: Screen, popBackStack: Boolean ->
                    if (popBackStack) {
                        // The clearing branch skips debounceNavigate and navigates at once. A
                        // clearing navigation is therefore never held back or dropped by the
                        // debounce wrapper, while the plain branch below can be.
                        navController.navigate(screen) {
                            // Applies popUpTo with the destination id 0 before the new screen is
                            // pushed. The new screen therefore does not land on top of the entries
                            // that this option pops.
                            popUpTo(0)
                        }
                    } else {
                        // Plain forward navigation keeps the current entry on the stack and goes
                        // through the same debounceNavigate wrapper as back navigation.
                        debounceNavigate {
                            navController.navigate(screen)
                        }
                    }
                }
            }
        )
    }
    // Distributor
    composable<Screen.EventJoinDistributorScreen> { backStackEntry ->
        val screen = backStackEntry.toRoute<Screen.EventJoinDistributorScreen>()
        // Uses the same callback pattern as the guide screen, and also passes sharedViewModel.
        // Each remember is keyed on navController and debounceNavigate, so the lambda instance
        // stays the same across recompositions until one of those changes.
        EventDistributorScreen(
            sharedViewModel = sharedViewModel,
            eventJson = screen.json,
            popBackStack = remember(debounceNavigate, navController) {
                {
                    debounceNavigate {
                        navController.navigateUp()
                    }
                }
            },
            navTo = remember(navController, debounceNavigate) {
                { screen: Screen, popBackStack: Boolean ->
                    if (popBackStack) {
                        navController.navigate(screen) {
                            popUpTo(0)
                        }
                    } else {
                        debounceNavigate {
                            navController.navigate(screen)
                        }
                    }
                }
            }
        )
    }

    // Referral Link
    composable<Screen.EventReferralScreen> { backStackEntry ->
        val screen = backStackEntry.toRoute<Screen.EventReferralScreen>()
        // Built the same way as the distributor destination. Only the screen composable and the
        // route type differ.
        EventReferralScreen(
            sharedViewModel = sharedViewModel,
            eventJson = screen.json,
            popBackStack = remember(debounceNavigate, navController) {
                {
                    debounceNavigate {
                        navController.navigateUp()
                    }
                }
            },
            navTo = remember(navController, debounceNavigate) {
                { screen: Screen, popBackStack: Boolean ->
                    if (popBackStack) {
                        navController.navigate(screen) {
                            popUpTo(0)
                        }
                    } else {
                        debounceNavigate {
                            navController.navigate(screen)
                        }
                    }
                }
            }
        )
    }
    // Merchant
    composable<Screen.EventJoinMerchantScreen> { backStackEntry ->
        val screen = backStackEntry.toRoute<Screen.EventJoinMerchantScreen>()
        // Another copy of the distributor pattern. A change to the navigation rules in one of
        // these destinations has to be repeated in each copy to keep them in step.
        EventMerchantScreen(
            sharedViewModel = sharedViewModel,
            eventJson = screen.json,
            popBackStack = remember(debounceNavigate, navController) {
                {
                    debounceNavigate {
                        navController.navigateUp()
                    }
                }
            },
            navTo = remember(navController, debounceNavigate) {
                { screen: Screen, popBackStack: Boolean ->
                    if (popBackStack) {
                        navController.navigate(screen) {
                            popUpTo(0)
                        }
                    } else {
                        debounceNavigate {
                            navController.navigate(screen)
                        }
                    }
                }
            }
        )
    }
    // Payment
    composable<Screen.EventPaymentScreen> { backStackEntry ->
        val screen = backStackEntry.toRoute<Screen.EventPaymentScreen>()
        // Both eventJson and qrCode come from the route, so whoever navigates here must supply
        // both fields on Screen.EventPaymentScreen. This is the only destination whose
        // popBackStack callback takes an argument.
        EventPaymentScreen(
            eventJson = screen.json,
            qrCode = screen.qrCode,
            popBackStack = remember(navController, debounceNavigate) {
                { navigateToUserHome: Boolean ->
                    if (navigateToUserHome) {
                        // When navigateToUserHome is true, navigateUp runs immediately instead of
                        // through debounceNavigate. Both branches perform the same navigateUp, so
                        // the flag only decides whether debouncing applies.
                        navController.navigateUp()
                    } else {
                        // When the flag is false, the back move is wrapped like every other
                        // popBackStack in this graph.
                        debounceNavigate {
                            navController.navigateUp()
                        }
                    }
                }
            },
            navTo = remember(navController, debounceNavigate) {
                { screen: Screen, popBackStack: Boolean ->
                    if (popBackStack) {
                        navController.navigate(screen) {
                            popUpTo(0)
                        }
                    } else {
                        debounceNavigate {
                            navController.navigate(screen)
                        }
                    }
                }
            }
        )
    }

    // User Event History
    composable<Screen.EventHistoryScreen> { backStackEntry ->
        val screen = backStackEntry.toRoute<Screen.EventHistoryScreen>()
        // The history screen gets the event JSON and both callbacks, but no sharedViewModel.
        EventHistoryScreen(
            eventJson = screen.json,
            popBackStack = remember(debounceNavigate, navController) {
                {
                    debounceNavigate {
                        navController.navigateUp()
                    }
                }
            },
            navTo = remember(navController, debounceNavigate) {
                { screen: Screen, popBackStack: Boolean ->
                    if (popBackStack) {
                        navController.navigate(screen) {
                            popUpTo(0)
                        }
                    } else {
                        debounceNavigate {
                            navController.navigate(screen)
                        }
                    }
                }
            }
        )
    }
    // Event Transaction History
    composable<Screen.EventViewTransactionScreen> { backStackEntry ->
        val screen = backStackEntry.toRoute<Screen.EventViewTransactionScreen>()
        // The event and the transaction each come as a separate JSON string from the route. This
        // screen only offers back navigation, so it gets no navTo.
        EventViewTransactionScreen(
            eventJson = screen.eventJson,
            transactionJson = screen.transactionJson,
            popBackStack = remember(debounceNavigate, navController) {
                {
                    // This is the only navigation path out of the transaction screen, and it still
                    // passes through debounceNavigate.
                    debounceNavigate {
                        navController.navigateUp()
                    }
                }
            }
        )
    }


    // Event Selection
    composable<Screen.SelectEventScreen> { backStackEntry ->
        val screen = backStackEntry.toRoute<Screen.SelectEventScreen>()
        // userType comes from the route. Its value is passed unchanged, and navTo can move on
        // to any Screen with or without clearing the stack.
        SelectEventScreen(
            userType = screen.userType,
            popBackStack = remember(debounceNavigate, navController) {
                {
                    // The back callback here is built exactly as in the other destinations. Its
                    // remember keys are listed as debounceNavigate, navController; the key order
                    // has no effect on when the lambda is rebuilt.
                    debounceNavigate {
                        navController.navigateUp()
                    }
                }
            },
            navTo = remember(navController, debounceNavigate) {
                { screen: Screen, popBackStack: Boolean ->
                    if (popBackStack) {
                        navController.navigate(screen) {
                            popUpTo(0)
                        }
                    } else {
                        debounceNavigate {
                            navController.navigate(screen)
                        }
                    }
                }
            }
        )
    }

    // Ticket List
    composable<Screen.EventTicketListScreen> { backStackEntry ->
        val screen = backStackEntry.toRoute<Screen.EventTicketListScreen>()
        // Receives only the event JSON from its route. Any ticket it opens must be carried forward
        // in the Screen object passed to navTo, because no ticket data is held here.
        EventTicketListScreen(
            eventJson = screen.json,
            popBackStack = remember(debounceNavigate, navController) {
                {
                    debounceNavigate {
                        navController.navigateUp()
                    }
                }
            },
            navTo = remember(navController, debounceNavigate) {
                { screen: Screen, popBackStack: Boolean ->
                    if (popBackStack) {
                        navController.navigate(screen) {
                            popUpTo(0)
                        }
                    } else {
                        debounceNavigate {
                            navController.navigate(screen)
                        }
                    }
                }
            }
        )
    }

    // Ticket Info
    composable<Screen.EventTicketInfoScreen> { backStackEntry ->
        val screen = backStackEntry.toRoute<Screen.EventTicketInfoScreen>()
        // Like the two event info destinations, this one passes no callbacks, so the screen cannot
        // trigger navigation through this graph. Both eventJson and ticketJson must be present on
        // the route for toRoute to decode it.
        EventTicketInfoScreen(
            sharedViewModel = sharedViewModel,
            eventJson = screen.eventJson,
            ticketJson = screen.ticketJson
        )
    }
}
