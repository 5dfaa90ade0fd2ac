/*
 * Events the screen can send; LoadEvent carries a JSON string that may be null.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_type.presentation

sealed class OrganiserTicketTypeEvent {

  data class LoadEvent(val json: String?) : OrganiserTicketTypeEvent()

}
