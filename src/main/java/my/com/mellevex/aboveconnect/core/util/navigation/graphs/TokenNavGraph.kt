/*
 * Adds the two token screens to a navigation graph, pairing each Screen route type with a content
 * lambda held on ComposableSingletonsTokenNavGraph.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import my.com.mellevex.aboveconnect.core.util.Screen

fun NavGraphBuilder.tokenNavGraph() {
    composable<Screen.TokenHomeScreen>(content = ComposableSingletonsTokenNavGraph.tokenEventHomeDestination)

    composable<Screen.CreateTokenEventScreen>(content = ComposableSingletonsTokenNavGraph.createTokenEventDestination)
}
