/*
 * Registers the checker destinations, handing each route's NavBackStackEntry to its matching
 * composable.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import my.com.mellevex.aboveconnect.core.util.Screen

fun NavGraphBuilder.checkerNavGraph() {
    // it is the NavBackStackEntry, which carries this route's arguments.
    composable<Screen.CheckerTicketCheckerScreen> {
        CheckerTicketCheckerLambda(it)
    }

    composable<Screen.CheckerTicketInfoScreen> {
        CheckerTicketInfoLambda(it)
    }

    composable<Screen.CheckerScanHistoryScreen> {
        CheckerScanHistoryLambda(it)
    }

}
