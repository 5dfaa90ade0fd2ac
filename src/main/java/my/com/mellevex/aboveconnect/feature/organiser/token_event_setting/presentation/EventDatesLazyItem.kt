/*
 * Fades the event-dates error area in and out inside a lazy list item, and nests the animated
 * error content within that visibility.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class EventDatesLazyItem(private val state: MutableState<OrganiserTokenEventSettingState>) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        AnimatedVisibility(
            visible = state.value.run {
                // The area is shown only while both hold, so opening the date options or having
                // even one event date hides it.
                !showDateOptions && eventDates.isEmpty()
            },
            enter = fadeIn(),
            exit = fadeOut(),
            content = { EventDatesErrorAnimatedContent(state)(this) }
        )
    }
}
