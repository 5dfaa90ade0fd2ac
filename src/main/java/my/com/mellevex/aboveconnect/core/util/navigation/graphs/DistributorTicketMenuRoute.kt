package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.presentation.DistributorTicketMenuScreen

@Composable
fun AnimatedContentScope.DistributorTicketMenuRoute(it: NavBackStackEntry) {
    // The entry is decoded as Screen.DistributorTicketMenuScreen, the class the graph registers
    // this route under.
    val json = it.toRoute<Screen.DistributorTicketMenuScreen>().json
    DistributorTicketMenuScreen(json = json)
}
