package my.com.mellevex.aboveconnect.feature.ticket.event_home.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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

/**
 * Animated content of the event list: a row of event cards while [targetState] is false,
 * otherwise a "no events" message.
 */
@Composable
internal fun AnimatedContentScope.TicketEventHomeAnimatedContent(
    targetState: Boolean,
    state: TicketEventHomeState,
    events: InputEvent
) {
    when {
        // The row appears only when targetState is false. An empty, still-loading list still takes
        // this branch, so the shimmer can appear.
        !targetState -> {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(sidePaddingSmall),
                horizontalArrangement = Arrangement.spacedBy(spaceMedium)
            ) {
                // Each card reports its own event to onEventClick, so a click always refers to the
                // card that was tapped.
                items(state.allEvents) { event ->
                    TicketEventCard(
                        event = event,
                        onClick = { events.onEventClick(event) }
                    )
                }
                // Placeholder cards while the first page is loading
                if (state.isLoading && state.allEvents.isEmpty()) {
                    // Exactly five fixed-size cards are shown, and only while the list is empty,
                    // so placeholders never mix with real cards. Once any event arrives, they drop
                    // out.
                    items(5) {
                        LoadShimmer(
                            modifier = Modifier
                                .width(150.dp)
                                .height(250.dp)
                        )
                    }
                }
            }
        }

        else -> {
            // A fixed height of 200 dp keeps the message area the same size however short the text
            // is.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = R.string.no_events),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(spaceMedium),
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
