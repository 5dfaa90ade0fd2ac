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
class EventDateItemContent(
    private val items: List<EventDate>,
    private val events: EventInfoInputEvent,
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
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
