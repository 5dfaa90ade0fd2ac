/*
 * Supplies the content lambdas for two token event destinations, typed as navigation's composable
 * builder expects: an AnimatedContentScope receiver given the back stack entry.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import my.com.mellevex.aboveconnect.feature.token.create_event.presentation.CreateTokenEventScreen
import my.com.mellevex.aboveconnect.feature.token.event_home.presentation.TokenEventHomeScreen

@Suppress("TestFunctionName")
object ComposableSingletonsTokenNavGraph {
  /**
   * The entry is ignored, so this screen receives no route arguments.
   */
  internal val tokenEventHomeDestination : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry: NavBackStackEntry ->
        TokenEventHomeScreen()
  }

  /**
   * Also ignores the entry; nothing from the route reaches the create screen.
   */
  internal val createTokenEventDestination : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry: NavBackStackEntry ->
        CreateTokenEventScreen()
  }
}
