package my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.presentation

/**
 * Every handler defaults to a no-op, so a callback left unset does nothing. Internal, so
 * DistributorTicketPickerScreen.kt can use it.
 */
internal data class InputEvent(
    val onBackClick: () -> Unit = {},
    val onDialogDismiss: () -> Unit = {},
    val onRangeConfirm: () -> Unit = {},
    val onEnterStartRange: (String) -> Unit = {},
    val onEnterEndRange: (String) -> Unit = {},
    val onSelectTicketType: (Int, String) -> Unit = { _, _ -> },
    val onSelectRangeClick: () -> Unit = {},
    val onSubmitClick: () -> Unit = {},
)
