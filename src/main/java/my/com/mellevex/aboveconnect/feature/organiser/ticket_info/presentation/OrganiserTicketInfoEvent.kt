/*
 * UI actions for the organiser ticket screen: loading the event and ticket from JSON strings,
 * typing the recipient username, and selling the ticket.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_info.presentation

sealed class OrganiserTicketInfoEvent {
    data class LoadData(
        val eventJson: String?,
        val ticketJson: String?,
    ): OrganiserTicketInfoEvent()

    data class EnteredRecipientUsername(val value: String): OrganiserTicketInfoEvent()

    data object SellTicket: OrganiserTicketInfoEvent()
}
