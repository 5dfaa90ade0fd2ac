/*
 * Provides the navigation destination body that shows the ticket event home screen.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import my.com.mellevex.aboveconnect.feature.ticket.event_home.presentation.TicketEventHomeScreen

/**
 * The lambda ignores its back stack entry, so this route carries no arguments to the screen.
 */
internal val ticketEventHomeDestination: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
    TicketEventHomeScreen()
}
