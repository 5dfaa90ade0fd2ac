/*
 * Provides the navigation destination body that opens the organiser ticket setting screen with
 * event and ticket-type JSON taken from the route.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.presentation.OrganiserTicketSettingScreen

internal val organiserTicketSettingDestination: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = { entry ->
    val eventJson       = entry.toRoute<Screen.OrganiserTicketSettingScreen>().eventJson
    val ticketTypeJson  = entry.toRoute<Screen.OrganiserTicketSettingScreen>().ticketTypeJson

    OrganiserTicketSettingScreen(
        eventJson = eventJson,
        ticketTypeJson = ticketTypeJson
    )
}
