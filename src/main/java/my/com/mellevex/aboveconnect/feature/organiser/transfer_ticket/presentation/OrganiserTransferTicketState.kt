/*
 * Immutable snapshot of the screen: typed inputs, their errors, dialog flags, a distributor list,
 * an event and a progress flag; data-class copy yields each new state.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.UiText

/**
 * totalTicket is held as text starting at "0", while event defaults to null.
 */
data class OrganiserTransferTicketState(
    val ticketSelection: String = "",
    val ticketSelectionError: UiText = UiText.Empty,
    val totalTicket: String = "0",
    val targetUserName: String = "",
    val targetUserNameError: UiText = UiText.Empty,

    val isConfirmSellDialogVisible: Boolean = false,
    val isConfirmTransferDialogVisible: Boolean = false,

    val distributorList: ArrayList<String> = arrayListOf(),
    val event: Event? = null,
    val showProgressBar: Boolean = false
)
