/*
 * Provides the navigation destination body that shows the search-ticket-event screen.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.presentation.SearchTicketEventScreen

/**
 * The lambda ignores its back stack entry, so the search screen starts with no arguments from
 * navigation.
 */
internal val searchTicketEventDestination: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
    SearchTicketEventScreen()
}
