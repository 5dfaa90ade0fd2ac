/*
 * Renders a home-screen strip of ticket events in one of two forms: a horizontal row of event
 * cards, or a centred text message. Two overloads share this layout. The first takes the scope as
 * a parameter, reads the loading flag and state.upcomingEvents, and shows the upcoming-events
 * message. The other is an extension on AnimatedContentScope that reads targetState and
 * state.allEvents, and shows the general no-events message. In both, card clicks go to
 * events.onEventClick, and state.isLoading only adds placeholders inside the row.
 */
package my.com.mellevex.aboveconnect.feature.ticket.event_home.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.Skeleton
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.feature.ticket.event_home.presentation.components.TicketEventCard

/**
 * The loading flag alone chooses between the row and the message: false draws the row and true
 * draws the message, whatever state.upcomingEvents holds.
 */
@Composable
internal fun TicketEventHomeAnimatedContent(
    animatedContentScope: AnimatedContentScope,
    loading: Boolean,
    state: TicketEventHomeState,
    events: InputEvent
) {
    if (!loading) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(sidePaddingSmall),
            horizontalArrangement = Arrangement.spacedBy(spaceMedium)
        ) {

            // Cards are emitted before any placeholders, so placeholders only ever follow an empty
            // list and are then the only visible items.
            items(
                items = state.upcomingEvents
            ) {
                // The click lambda captures this item, so each card reports its own event, not the
                // last one laid out.
                TicketEventCard(
                    event = it,
                    onClick = { events.onEventClick(it) }
                )
            }

            // Placeholder cards while the first page of events is loading
            if (state.isLoading && state.upcomingEvents.isEmpty()) {
                // Draws five 328 by 224 dp boxes tinted with the primary colour at 10% alpha. With
                // isLoading true and three upcoming events, the condition fails and only the three
                // cards show. With isLoading false and no events, the row shows nothing but its
                // padding.
                items(5) {
                    Box(
                        modifier = Modifier.Companion
                            .size(width = 328.dp, height = 224.dp)
                            .background(
                                color = MaterialTheme.colorScheme.primary.copy(0.1f),
                                shape = RoundedCornerShape(cornerRadiusSmall)
                            )
                    )
                }
            }
        }
    } else {
        // The message sits in a full-width box 200 dp high and is centred both ways.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.no_upcoming_events),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spaceMedium),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Animated content of the event list: a row of event cards while [targetState] is false,
 * otherwise a "no events" message.
 */
@Composable
// Own JVM name: the overload above compiles to the same JVM signature.
@JvmName("TicketEventHomeAllEventsAnimatedContent")
internal fun AnimatedContentScope.TicketEventHomeAnimatedContent(
    targetState: Boolean,
    state: TicketEventHomeState,
    events: InputEvent
) {
    // This has the same two-branch layout as the overload above, but targetState picks the branch
    // and state.allEvents supplies the cards.
    when {
        !targetState -> {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(sidePaddingSmall),
                horizontalArrangement = Arrangement.spacedBy(spaceMedium)
            ) {
                items(state.allEvents) { event ->
                    TicketEventCard(
                        event = event,
                        onClick = { events.onEventClick(event) }
                    )
                }
                // Placeholder cards while the first page is loading
                if (state.isLoading && state.allEvents.isEmpty()) {
                    // Placeholders here are five Skeleton components of 150 by 250 dp rather than
                    // tinted boxes. An empty list with isLoading false gives an empty row, not the
                    // message, since only targetState selects the message.
                    items(5) {
                        Skeleton(
                            modifier = Modifier
                                .width(150.dp)
                                .height(250.dp)
                        )
                    }
                }
            }
        }

        else -> {
            // Any true targetState lands here, even when state.allEvents has items, so those items
            // are not shown in this branch.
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
