/*
 * Opens the distributor QR code screen for a navigation entry, decoding its
 * Screen.DistributorQRCodeScreen route and handing the json field to the screen as eventJson,
 * unparsed.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.distributor.qr_code.presentation.DistributorQRCodeScreen

@Composable
fun AnimatedContentScope.DistributorQrCodeRoute(it: NavBackStackEntry) {
    val json = it.toRoute<Screen.DistributorQRCodeScreen>().json
    DistributorQRCodeScreen(eventJson = json)
}
