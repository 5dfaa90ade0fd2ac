/*
 * Renders the event date at a given list index as a full-width card whose remove action sends that
 * date's removal to the view model.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import my.com.mellevex.aboveconnect.core.domain.models.EventDate
import my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.presentation.components.OrganiserTicketEventDateCard

class EventDateItemContent(
    private val items: List<EventDate>,
    private val viewModel: OrganiserTicketEventSettingViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside items, so callers must pass an index below items.size.
        val date = items[index]
        OrganiserTicketEventDateCard(
            modifier = Modifier
                .fillMaxWidth(),
            eventDate = date,
            onRemove = remember(viewModel, date) {
                EventDateRemoveHandler(viewModel, date)
            }
        )
    }
}
