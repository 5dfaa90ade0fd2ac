/*
 * Lists the actions the ticket info presentation layer reacts to.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_info.presentation

sealed class DistributorTicketInfoEvent {

    data object SellTicket : DistributorTicketInfoEvent()

    /**
     * Both strings are nullable, so missing event or ticket JSON must be handled.
     */
    data class LoadData(val eventJson: String?, val ticketJson: String?) : DistributorTicketInfoEvent()

    data class EnteredRecipientUsername(val value: String) : DistributorTicketInfoEvent()
}
