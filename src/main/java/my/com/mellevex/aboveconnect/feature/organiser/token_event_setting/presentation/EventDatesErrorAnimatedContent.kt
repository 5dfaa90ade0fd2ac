/*
 * Animates between the two states of whether the event-dates error text is non-blank, passing that
 * flag and the shared state to EventDatesErrorContent for each side of the transition.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class EventDatesErrorAnimatedContent(val state: MutableState<OrganiserTokenEventSettingState>) {

    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        AnimatedContent(
            targetState = state.value.eventDatesError.asString().isNotBlank(),
            content = { hasError -> EventDatesErrorContent(state)(this, hasError) }
        )
    }
}
