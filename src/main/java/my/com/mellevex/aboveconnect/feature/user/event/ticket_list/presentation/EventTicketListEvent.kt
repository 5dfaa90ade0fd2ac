/*
 * Lists the ticket list's UI events; LoadEvent carries a JSON string that may be null.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_list.presentation

sealed class EventTicketListEvent {
    data class LoadEvent(val json: String?) : EventTicketListEvent()
}
