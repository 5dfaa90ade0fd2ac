/*
 * Renders the past-events section. When the caller passes isEmpty, it shows a 200dp-high box with
 * a centered no-past-events message. Otherwise it shows a horizontally scrolling row with one
 * TicketEventCard per entry in state.pastEvents, each forwarding taps to events.onEventClick.
 * While loading with no past events yet, the row holds argument-less cards instead.
 */
package my.com.mellevex.aboveconnect.feature.ticket.event_home.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.feature.ticket.event_home.presentation.components.TicketEventCard

@Composable
internal fun PastEventsAnimatedContent(
    scope: AnimatedContentScope,
    isEmpty: Boolean,
    state: TicketEventHomeState,
    events: InputEvent
) {
    // The empty message depends only on isEmpty, not on state.pastEvents. So while isEmpty is
    // true, no loading placeholders appear even if state.isLoading is set.
    if (isEmpty) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                stringResource(R.string.no_past_events),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spaceMedium),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    } else {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(sidePaddingSmall),
            horizontalArrangement = Arrangement.spacedBy(spaceMedium)
        ) {
            // Each card's click lambda captures its own pastEvent, so a tap passes that single
            // event to onEventClick.
            items(state.pastEvents) { pastEvent ->
                TicketEventCard(event = pastEvent, onClick = { events.onEventClick(pastEvent) })
            }
            // Placeholders while past events are loading
            if (state.isLoading && state.pastEvents.isEmpty()) {
                // Five argument-less cards fill the row. This branch needs pastEvents to be empty,
                // so placeholders and real cards never show together.
                items(5) {
                    TicketEventCard()
                }
            }
        }
    }
}
