/*
 * Defines the events the ticket checker screen dispatches; LoadEvent carries a possibly null event
 * JSON.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.presentation

sealed class OrganiserTicketCheckerEvent {
    data class LoadEvent(val json : String?) : OrganiserTicketCheckerEvent()

}
