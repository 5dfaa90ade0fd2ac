/*
 * Sends every result event from the shared view model's channel to a SharedResultCollector, which
 * may navigate based on the current event info state. Call it from a coroutine, where it suspends
 * while collecting.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation

import androidx.compose.runtime.MutableState

import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.core.util.navigation.NavUtils

internal class SharedChannelCollector(
    private val sharedViewModel: SharedViewModel,
    private val navUtils: NavUtils,
    private val state: MutableState<TokenEventInfoState>
) {
    suspend operator fun invoke() {
        // Each call builds a new collector around the same state holder, so it always reads the
        // latest state.
        sharedViewModel.channel.collect(
            collector = SharedResultCollector(
                navUtils = navUtils,
                state = state
            )
        )
    }
}
