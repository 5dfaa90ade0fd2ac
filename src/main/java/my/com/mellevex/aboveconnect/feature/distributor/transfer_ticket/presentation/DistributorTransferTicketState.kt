/*
 * Holds an immutable snapshot of the screen: two text inputs, each paired with a `UiText` error,
 * two confirm-dialog flags, a distributor list, an optional pending event and a loading flag. The
 * defaults describe an empty form with no errors, no dialog open and nothing loading.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.presentation

import java.util.ArrayList

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.UiText

data class DistributorTransferTicketState(
    val ticketSelection: String = "",
    val ticketSelectionError: UiText = UiText.Empty,
    val totalTicket: String = "0",
    val targetUserName: String = "",
    val targetUserNameError: UiText = UiText.Empty,

    val isConfirmSellDialogVisible: Boolean = false,
    val isConfirmTransferDialogVisible: Boolean = false,

    val distributorList: ArrayList<String> = arrayListOf(),

    val event: Event? = null,

    val isLoading: Boolean = false,
)
