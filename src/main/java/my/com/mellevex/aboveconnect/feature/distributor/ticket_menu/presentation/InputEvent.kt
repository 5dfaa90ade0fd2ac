package my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.presentation

/**
 * Every callback defaults to a no-op, so callers pass only the handlers they need. Internal, so
 * DistributorTicketMenuScreen.kt can use it.
 */
internal data class InputEvent(
    val onBackClick: () -> Unit = {},
    val onDistributorSettingClick: () -> Unit = {},
    val onDistributorSubDistributorClick: () -> Unit = {},
    val onMyTicketsClick: () -> Unit = {},
    val onTransferTicketClick: () -> Unit = {},
    val onSellTicketClick: () -> Unit = {},
    val onReportsClick: () -> Unit = {},
    val onDisplayQRCodeClick: () -> Unit = {},
)
