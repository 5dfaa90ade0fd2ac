/*
 * Keeps a single composable lambda for the organisation info screen's next button label. It is
 * created on first access of the object and reused afterwards.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared, untracked composable lambdas of the organisation info screen
@OptIn(ComposeCompilerApi::class)
// Renamed: Compose generates its own ComposableSingletons$CreateTicketOrganisationInfoScreenKt.
object ComposableSingletonsCreateTicketOrganisationInfoScreen {
    /**
     * Wraps the label content with tracking off and casts it to a RowScope-receiver function type.
     * Callers invoke it with a Composer and an Int.
     */
    internal val nextButtonLabel: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -1273385859,
            false,
            CreateTicketOrganisationInfoScreenNextButtonLabel.content
        ) as Function3<RowScope, Composer, Int, Unit>
}
