/*
 * Opens the distributor setting screen for a navigation entry: the entry is decoded as
 * Screen.DistributorSettingScreen and its json string becomes the screen's eventJson argument.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.presentation.DistributorSettingScreen

@Composable
fun AnimatedContentScope.DistributorSettingRoute(it: NavBackStackEntry) {
    val json = it.toRoute<Screen.DistributorSettingScreen>().json
    DistributorSettingScreen(eventJson = json)
}
