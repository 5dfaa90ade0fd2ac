/*
 * Provides the navigation destination body that shows the inbox screen.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import my.com.mellevex.aboveconnect.feature.user.inbox.presentation.InboxScreen

/**
 * The back stack entry goes unused, so opening this route passes no data to the screen.
 */
internal val inboxScreenDestination: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
    InboxScreen()
}
