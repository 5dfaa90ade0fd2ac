/*
 * Adds the ticket screens to a navigation graph, binding each Screen route type to the composable
 * content that draws it.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import my.com.mellevex.aboveconnect.core.util.Screen

fun NavGraphBuilder.ticketNavGraph() {
    // The route type, not a path string, selects this destination.
    composable<Screen.TicketHomeScreen>(content = ticketEventHomeDestination)

    composable<Screen.MyTicketsScreen>(content = ticketDestination)

    composable<Screen.CreateTicketEventScreen>(content = createTicketEventDestination)

    composable<Screen.SearchTicketEventScreen>(content = searchTicketEventDestination)
}
