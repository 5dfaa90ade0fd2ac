package my.com.mellevex.aboveconnect.feature.distributor.ticket_info.presentation

/**
 * Every callback defaults to a no-op, so callers supply only the ones they handle. Internal, so
 * DistributorTicketInfoScreen.kt can use it.
 */
internal data class InputEvent(
    val onBackClick: () -> Unit = {},
    val onPhotoClick: () -> Unit = {},
    val onUsernameChange: (String) -> Unit = {},
    val onScanClick: () -> Unit = {},
    val onSellClick: () -> Unit = {}
)
