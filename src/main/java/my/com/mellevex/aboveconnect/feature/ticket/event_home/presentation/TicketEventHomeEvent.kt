/*
 * Sealed set of screen actions; LoadData is its only member.
 */
package my.com.mellevex.aboveconnect.feature.ticket.event_home.presentation

 sealed class TicketEventHomeEvent {
    data object LoadData: TicketEventHomeEvent()
}
