package my.com.mellevex.aboveconnect.feature.token.create_event.presentation.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.com.mellevex.aboveconnect.core.domain.models.EventDate
import my.com.mellevex.aboveconnect.feature.token.create_event.presentation.components.CreateTokenEventDateCard

/**
 * Lazy-list item that shows the event date at the given index as a card;
 * removing it calls [events] `onRemoveEventDate`.
 */
internal class EventDateItemContent(
    private val items: List<EventDate>,
    private val events: EventInfoInputEvent,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the list that owns this item, so it must stay within items; the
        // list given to LazyColumn and this one must match in size.
        val date = items[index]
        CreateTokenEventDateCard(
            modifier = Modifier.fillMaxWidth(),
            eventDate = date,
            onRemove = events.onRemoveEventDate,
        )
    }
}

/**
 * Lazy-list item that shows one event date as a card; removing it calls [inputEvent]
 * `onRemoveEventDate`.
 */
@Composable
internal fun EventDateItem(
    eventDate: EventDate,
    inputEvent: EventInfoInputEvent,
) {
    CreateTokenEventDateCard(
        modifier = Modifier.fillMaxWidth(),
        eventDate = eventDate,
        onRemove = inputEvent.onRemoveEventDate,
    )
}
