package my.com.mellevex.aboveconnect.feature.distributor.ticket_info.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Holds the MutableState rather than its value, so each invocation reads the latest state.
 */
internal class PreviewContent(private val stateDelegate: MutableState<DistributorTicketInfoState>) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1312586905,
                    changed,
                    -1,
                    "my.com.mellevex.aboveconnect.feature.distributor.ticket_info.presentation.Preview.<anonymous>.<anonymous> (DistributorTicketInfoScreen.kt:419)"
                )
            }
            // Reading stateDelegate.value here ties this lambda's recomposition to that state;
            // passing 0 as changed makes Content compare its arguments itself.
            Content(stateDelegate.value, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
