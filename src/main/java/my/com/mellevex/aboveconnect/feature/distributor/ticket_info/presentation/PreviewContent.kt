package my.com.mellevex.aboveconnect.feature.distributor.ticket_info.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Holds the MutableState rather than its value, so each invocation reads the latest state.
 */
internal class PreviewContent(private val state: MutableState<DistributorTicketInfoState>) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading state.value here ties this lambda's recomposition to that state.
        Content(state.value)
    }
}
