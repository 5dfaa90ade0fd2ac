/*
 * Sealed set of screen actions: text edits, dialog toggles, transfer, sell and a load; a when over
 * it can cover every case without an else branch.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.presentation

sealed class OrganiserTransferTicketEvent {

    data class EnteredTicketSelection(val value: String) : OrganiserTransferTicketEvent()
    data class EnteredRecipientUsername(val value: String) : OrganiserTransferTicketEvent()
    /**
     * One Boolean both opens and closes the dialog, so no separate dismiss event is needed.
     */
    data class OnShowSellDialog(val value: Boolean) : OrganiserTransferTicketEvent()
    data class OnShowTransferDialog(val value: Boolean) : OrganiserTransferTicketEvent()
    data object Transfer : OrganiserTransferTicketEvent()
    data object Sell : OrganiserTransferTicketEvent()
    data class LoadEvent(val json: String?) : OrganiserTransferTicketEvent()
}
