/*
 * Fades the event-dates error area in only when no dates exist and the date options are hidden,
 * and delegates the text itself to EventDatesErrorAnimation.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class EventDatesSection(
    private val state: MutableState<OrganiserTicketEventSettingState>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        AnimatedVisibility(
            visible = !state.value.showDateOptions && state.value.eventDates.isEmpty(),
            enter = fadeIn(),
            exit = fadeOut(),
            content = {
                EventDatesErrorAnimation(state)(this)
            }
        )
    }
}
