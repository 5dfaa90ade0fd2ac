/*
 * Wraps the screen's shared state and animates a switch between content whenever its
 * showDateOptions flag flips, so the screen re-renders this section from the same state it owns.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class DateOptionsContent(private val state: MutableState<OrganiserTicketEventSettingState>) {
    @Composable
    fun Content() {

        AnimatedContent(
            targetState = state.value.showDateOptions,
            content = { targetState ->
                if (targetState) {

                }
            }
        )
    }
}
