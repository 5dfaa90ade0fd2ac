/*
 * Renders one event date row in a lazy list. invoke reads the EventDate at the given index from
 * the held list, builds a change handler bound to the view model and that date, and passes both to
 * the date card.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import my.com.mellevex.aboveconnect.core.domain.models.EventDate
import my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.presentation.components.OrganiserTokenEventDateCard

/**
 * Event dates list item renderer for Organiser Token event setting.
 */
internal class OrganiserTokenEventDateItemContent(
    private val items: List<EventDate>,
    private val viewModel: OrganiserTokenEventSettingViewModel
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // index must lie in 0 until items.size, or the list lookup throws
        // IndexOutOfBoundsException.
        val eventDate = items[index]
        // Keyed on viewModel and eventDate, so recompositions reuse one handler until either key
        // changes; a different date at the same index gets a new handler bound to it.
        val onDateChange = remember(viewModel, eventDate) {
            OrganiserTokenEventDateChangeHandler(
                viewModel = viewModel,
                eventDate = eventDate
            )
        }
        OrganiserTokenEventDateCard(
            modifier = Modifier.fillMaxWidth(),
            eventDate = eventDate,
            onDateChange = onDateChange
        )
    }
}
