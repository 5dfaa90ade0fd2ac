/*
 * Turns a navigation back stack entry into the distributor approval screen by reading two JSON
 * strings from its typed route and passing them on unchanged.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.presentation.DistributorApproveDistributorScreen

@Composable
fun AnimatedContentScope.DistributorApproveDistributorRoute(it: NavBackStackEntry) {
    // Both fields come from decoding the same entry as Screen.DistributorApproveDistributorScreen,
    // so they belong to one navigation call.
    val eventJson = it.toRoute<Screen.DistributorApproveDistributorScreen>().eventJson
    val distributorJson = it.toRoute<Screen.DistributorApproveDistributorScreen>().distributorJson
    DistributorApproveDistributorScreen(eventJson = eventJson, distributorJson = distributorJson)
}
