/*
 * Holds two shared composable lambdas for the preview screen: a message shown when spay is not
 * installed, and the confirm-and-pay label. Both are created once, on first access of the object.
 * Each wraps the content of its matching object with tracking off.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared, untracked composable lambdas of the preview screen
@OptIn(ComposeCompilerApi::class)
// Renamed: Compose generates its own ComposableSingletons$CreateTicketPreviewScreenKt.
object ComposableSingletonsCreateTicketPreviewScreen {
    /**
     * Function2 has no receiver, so this message can be placed in any composable content, not only
     * inside a row.
     */
    internal val spayNotInstalledMessage: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1611059358,
            false,
            CreateTicketPreviewScreenSpayNotInstalledMessage.content
        ) as Function2<Composer, Int, Unit>

    /**
     * Takes a RowScope receiver, so it must be invoked where a row scope is available.
     */
    internal val confirmAndPayLabel: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -1262170135,
            false,
            CreateTicketPreviewScreenConfirmAndPayLabel.content
        ) as Function3<RowScope, Composer, Int, Unit>
}
