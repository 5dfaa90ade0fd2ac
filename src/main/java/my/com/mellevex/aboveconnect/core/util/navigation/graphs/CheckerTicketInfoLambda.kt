/*
 * Builds the ticket-info content from two route values: the back stack entry is decoded into
 * Screen.CheckerTicketInfoScreen, and its eventJson and ticketJson pass straight to the screen.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.checker.ticket_info.presentation.CheckerTicketInfoScreen

/**
 * toRoute runs twice, decoding the same arguments each time, so both values come from the same
 * route data.
 */
internal val CheckerTicketInfoLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry ->
        CheckerTicketInfoScreen(
            eventJson = entry.toRoute<Screen.CheckerTicketInfoScreen>().eventJson,
            ticketJson = entry.toRoute<Screen.CheckerTicketInfoScreen>().ticketJson,
        )
    }
