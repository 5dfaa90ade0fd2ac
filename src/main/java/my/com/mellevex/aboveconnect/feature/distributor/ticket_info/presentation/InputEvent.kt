package my.com.mellevex.aboveconnect.feature.distributor.ticket_info.presentation

/**
 * Every callback defaults to a no-op, so callers supply only the ones they handle.
 */
private data class InputEvent(
    val onBackClick: () -> Unit = {},
    val onPhotoClick: () -> Unit = {},
    val onEnteredBuyerUsername: (String) -> Unit = {},
    val onScanClick: () -> Unit = {},
    val onSellTicket: () -> Unit = {}
)
