/*
 * Holds one shared composable lambda for each of three pieces of event info screen content. Each
 * is built once, when the object is first accessed, and the same instance is reused on every later
 * read. Each field wraps the content lambda of the matching object in this package through
 * composableLambdaInstance with tracking off.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared, untracked composable lambdas of the event info screen, keyed by their group keys
@OptIn(ComposeCompilerApi::class)
// Renamed: Compose generates its own ComposableSingletons$CreateTicketEventInfoScreenKt.
object ComposableSingletonsCreateTicketEventInfoScreen {
    /**
     * The cast exposes the wrapped content as a function. It takes an AnimatedContentScope
     * receiver and the Boolean state, then the Composer and Int that the Compose runtime supplies.
     */
    internal val dateOptionsIcon: Function4<AnimatedContentScope, Boolean, Composer, Int, Unit> =
        composableLambdaInstance(
            -1457221509,
            false,
            CreateTicketEventInfoScreenDateOptionsIcon.content
        ) as Function4<AnimatedContentScope, Boolean, Composer, Int, Unit>

    /**
     * Same pattern, with a RowScope receiver and no extra argument.
     */
    internal val addEventDateLabel: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            1488878517,
            false,
            CreateTicketEventInfoScreenAddEventDateLabel.content
        ) as Function3<RowScope, Composer, Int, Unit>

    internal val nextButtonLabel: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -871200737,
            false,
            CreateTicketEventInfoScreenNextButtonLabel.content
        ) as Function3<RowScope, Composer, Int, Unit>
}
