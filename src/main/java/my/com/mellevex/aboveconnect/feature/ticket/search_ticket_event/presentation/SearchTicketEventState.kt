/*
 * Screen state: the current search text, its error message, the events found, and whether a search
 * is loading.
 */
package my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.UiText

data class SearchTicketEventState(
    val search: String = "",
    val searchError: UiText = UiText.Empty,
    val events: ArrayList<Event> = arrayListOf(),
    val isLoading: Boolean = false
)
