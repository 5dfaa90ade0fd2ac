/*
 * Holds two shared composable lambdas for the purchase plan screen: the learn-more link text and
 * the next button label. Each is created once on first access of the object. Each wraps its
 * content object's lambda with tracking off, cast to a RowScope-receiver function type.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared, untracked composable lambdas of the purchase plan screen
@OptIn(ComposeCompilerApi::class)
// Renamed: Compose generates its own ComposableSingletons$CreateTicketPurchasePlanScreenKt.
object ComposableSingletonsCreateTicketPurchasePlanScreen {
    /**
     * Callers pass a RowScope, then a Composer and an Int, when invoking this.
     */
    internal val learnMoreLink: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -1111553526,
            false,
            CreateTicketPurchasePlanScreenLearnMoreLink.content
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Same shape as the learn-more link, but it wraps the purchase plan screen's own next label.
     */
    internal val nextButtonLabel: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            1097461915,
            false,
            CreateTicketPurchasePlanScreenNextButtonLabel.content
        ) as Function3<RowScope, Composer, Int, Unit>
}
