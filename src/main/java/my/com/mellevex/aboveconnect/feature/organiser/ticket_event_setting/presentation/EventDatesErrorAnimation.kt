/*
 * Shows the current event-dates error text inside an animated content switch, driven by whether
 * that text is blank.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class EventDatesErrorAnimation(
    private val state: MutableState<OrganiserTicketEventSettingState>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The target state is a Boolean, so the transition runs only when the error flips between
        // blank and non-blank. The content lambda always reads the latest text from state.
        AnimatedContent(
            targetState = state.value.eventDatesError.asString().isNotBlank(),
            content = {
                Column {
                    Text(
                        text = state.value.eventDatesError.asString()
                    )
                }
            }
        )
    }
}
