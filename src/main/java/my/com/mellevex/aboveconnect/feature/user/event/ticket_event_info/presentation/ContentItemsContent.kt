/*
 * Renders one lazy-list row: the receiver-scoped invoke looks up the EventDate at the given index
 * and shows it as a full-width TicketEventDateCard.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import my.com.mellevex.aboveconnect.core.domain.models.EventDate
import my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation.components.TicketEventDateCard

internal class ContentItemsContent(
    private val items: List<EventDate>,
) {
    @Composable
    public fun LazyItemScope.invoke(index: Int) {
        TicketEventDateCard(
            modifier = Modifier.fillMaxWidth(),
            date = items[index]
        )
    }
}
