/*
 * Provides the navigation destination body that builds the organiser ticket menu screen from the
 * typed route held in the back stack entry.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation.OrganiserTicketMenuScreen

internal val organiserTicketMenuDestination: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = { entry ->
    val args = entry.toRoute<Screen.OrganiserTicketMenuScreen>()
    val json = args.json

    OrganiserTicketMenuScreen(
        eventJson = json
    )
}
