/*
 * Provides the navigation destination body that shows the create-ticket-event screen.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.CreateTicketEventScreen

/**
 * The lambda ignores its back stack entry, so this route passes no arguments to the screen.
 */
internal val createTicketEventDestination: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
    CreateTicketEventScreen()
}
