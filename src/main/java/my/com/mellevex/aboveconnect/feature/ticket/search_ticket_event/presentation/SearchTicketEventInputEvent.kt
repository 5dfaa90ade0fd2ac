/*
 * Screen inputs: the edited search text, and a request to run the search.
 */
package my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.presentation

sealed class SearchTicketEventInputEvent {

    data class OnEnteredSearch(val value: String) : SearchTicketEventInputEvent()

    data object Search : SearchTicketEventInputEvent()
}
