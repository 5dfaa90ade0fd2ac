/*
 * Fades the event-dates content in and out within a lazy list item, driven by the current
 * create-event state.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.CreateTicketEventState

internal class EventDatesVisibility(
    private val state: CreateTicketEventState
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // The content is visible only while state.eventDates is empty. It fades out when the first
        // date is added and fades back in when the last one is removed.
        AnimatedVisibility(
            visible = state.eventDates.isEmpty(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            EventDatesContent(state)
        }
    }
}
