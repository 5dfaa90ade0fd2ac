/*
 * Builds the scan-history content by decoding the back stack entry into its typed route and
 * passing the route's json on as eventJson.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.checker.scan_history.presentation.CheckerScanHistoryScreen

/**
 * Decoding expects the entry to belong to the Screen.CheckerScanHistoryScreen destination.
 */
internal val CheckerScanHistoryLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    CheckerScanHistoryScreen(
        eventJson = entry.toRoute<Screen.CheckerScanHistoryScreen>().json
    )
}
