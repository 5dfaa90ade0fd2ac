/*
 * Groups the screen's callbacks, and each one defaults to a no-op, so callers set only the ones
 * they need.
 */
package my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event

internal data class InputEvent(
    val onBackClick: () -> Unit = {},
    val onEnteredSearch: (String) -> Unit = {},
    val onEventClick: (Event) -> Unit = {},
    val onSearch: () -> Unit = {}
)
