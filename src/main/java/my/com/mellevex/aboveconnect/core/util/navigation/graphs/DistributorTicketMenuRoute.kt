package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.presentation.DistributorTicketMenuScreen

@Composable
fun AnimatedContentScope.DistributorTicketMenuRoute(it: NavBackStackEntry) {
    // The entry is decoded as Screen.DistributorTokenMenuScreen, so the graph must register this
    // route under that class.
    val json = it.toRoute<Screen.DistributorTokenMenuScreen>().json
    DistributorTicketMenuScreen(json = json)
}
