/*
 * Lists the actions the ticket screen can send; LoadData is the only one.
 */
package my.com.mellevex.aboveconnect.feature.user.ticket.presentation

sealed class TicketEvent {
    data object LoadData : TicketEvent()
}
