/*
 * Defines the user actions for the distributor ticket sell and transfer screen: a load with an
 * optional JSON payload, edits to the ticket selection and recipient username, toggles for two
 * confirm dialogs, and the sell and transfer commands. Because the class is sealed, a `when` over
 * it can be exhaustive.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.presentation

sealed class DistributorTransferTicketEvent {
    /**
     * The `json` value is nullable, so a load can arrive with no payload.
     */
    data class LoadEvent(val json: String?) : DistributorTransferTicketEvent()
    data class EnteredTicketSelection(val value: String) : DistributorTransferTicketEvent()
    data class EnteredRecipientUsername(val value: String) : DistributorTransferTicketEvent()
    data class OnShowSellDialog(val value: Boolean) : DistributorTransferTicketEvent()
    data class OnShowTransferDialog(val value: Boolean) : DistributorTransferTicketEvent()
    /**
     * These are data objects because the commands carry no values of their own.
     */
    data object Sell : DistributorTransferTicketEvent()
    data object Transfer : DistributorTransferTicketEvent()
}
