/*
 * Screen events. LoadEvent carries a nullable JSON string to load from.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation

sealed class TicketEventInfoEvent {
    data class LoadEvent(val json: String?) : TicketEventInfoEvent()
}
