/*
 * Groups the ticket info screen's user actions as callbacks. Each defaults to a no-op, so callers
 * pass only the handlers they need.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_info.presentation

data class InputEvent(
    val onBackClick: () -> Unit = {},
    val onShareClick: () -> Unit = {},
    val onShareDialogDismiss: () -> Unit = {},
    val onConfirmShareClick: () -> Unit = {},
    val onPhotoClick: () -> Unit = {},
    val onEnteredRecipientUsername: (String) -> Unit = {},
    val onScanClick: () -> Unit = {},
    val onTransferTicket: () -> Unit = {}
)
