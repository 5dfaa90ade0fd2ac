/*
 * Opens the distributor history screen for a navigation entry, decoding it as
 * Screen.DistributorTokenHistoryScreen and passing that route's json field on as the screen's
 * eventJson.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.distributor.history.presentation.DistributorHistoryScreen

@Composable
fun AnimatedContentScope.DistributorHistoryRoute(it: NavBackStackEntry) {
    val json = it.toRoute<Screen.DistributorTokenHistoryScreen>().json
    DistributorHistoryScreen(eventJson = json)
}
