/*
 * Provides the navigation destination body that shows the user's ticket screen.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import my.com.mellevex.aboveconnect.feature.user.ticket.presentation.TicketScreen

/**
 * The back stack entry goes unused, so the ticket screen receives no route arguments.
 */
internal val ticketDestination: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
    TicketScreen()
}
