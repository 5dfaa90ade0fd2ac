package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.presentation

/**
 * Visible only inside this module. Each handler defaults to a no-op, so a caller can pass just the
 * handlers it needs and any event left unset does nothing.
 */
internal data class InputEvent(
    val onBackClick: () -> Unit = {},
    val onEnteredTicketTypeName: (text: String) -> Unit = {},
    val onEnteredNumberingPrefix: (text: String) -> Unit = {},
    val onEnteredFirstSerialNo: (text: String) -> Unit = {},
    val onEnteredLastSerialNo: (text: String) -> Unit = {},
    val onEnteredTicketPrice: (text: String) -> Unit = {},
    val onPhotoCardClick: () -> Unit = {},
    val onShowDeleteDialog: () -> Unit = {},
    val onDeleteDialogDismiss: () -> Unit = {},
    val onDeleteTicketType: () -> Unit = {},
    val onPermissionDismiss: () -> Unit = {},
    val onPermissionOkClick: () -> Unit = {},
    val onPermissionGoToSettingsClick: () -> Unit = {},
    val onPhotoDismiss: () -> Unit = {},
    val onViewPhotoClick: () -> Unit = {},
    val onCameraClick: () -> Unit = {},
    val onPhotoLibraryClick: () -> Unit = {},
    val onSubmit: () -> Unit = {},
)
