/*
 * Draws one event date from a list as a full-width card inside a lazy list item. Removal requests
 * from the card go straight to the remove callback of the input events.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import my.com.mellevex.aboveconnect.core.domain.models.EventDate
import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.components.CreateTicketEventDateCard

internal class EventDateItemContent(
    private val items: List<EventDate>,
    private val events: EventInfoInputEvent
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Throws if index is outside items, so callers must pass indices taken from this same
        // list.
        val date = items[index]

        CreateTicketEventDateCard(
            modifier = Modifier.fillMaxWidth(),
            eventDate = date,
            onEventDateRemove = events.onRemoveEventDate
        )
    }
}
