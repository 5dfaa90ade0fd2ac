/*
 * Opens the sub-distributor screen for a navigation entry; the
 * Screen.DistributorSubDistributorScreen route carried by the entry supplies the json string,
 * passed to the screen as eventJson without parsing.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.presentation.DistributorSubDistributorScreen

@Composable
fun AnimatedContentScope.DistributorSubDistributorRoute(it: NavBackStackEntry) {
    val json = it.toRoute<Screen.DistributorSubDistributorScreen>().json
    DistributorSubDistributorScreen(eventJson = json)
}
