package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.payment_spay.presentation.SPAYPaymentScreen

@Suppress("TestFunctionName")
object ComposableSingletonsUtilityNavGraph {
  /**
   * This lambda depends on its entry: the route's json field is passed on as paymentDataJson, not
   * decoded here.
   */
  internal val spayPaymentDestination : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry: NavBackStackEntry ->
        // Decodes the route from the entry's arguments and the destination's NavType map
        SPAYPaymentScreen(
          paymentDataJson = backStackEntry.toRoute<Screen.SPAYPaymentScreen>().json
        )
  }
}
