/*
 * Builds the ticket-checker content by decoding the back stack entry into
 * Screen.CheckerTicketCheckerScreen and handing its json field to the screen as eventJson.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.checker.ticket_checker.presentation.CheckerTicketCheckerScreen

/**
 * No other route data reaches the screen.
 */
internal val CheckerTicketCheckerLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry ->
        // Decode the typed route from the entry's arguments
        CheckerTicketCheckerScreen(
            eventJson = entry.toRoute<Screen.CheckerTicketCheckerScreen>().json
        )
    }
