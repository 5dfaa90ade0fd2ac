/*
 * Groups the ticket menu screen's callbacks, one per click or dialog dismissal plus a Boolean
 * status toggle, into one value handed around as a unit.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation

/**
 * Every callback defaults to an empty lambda, so a caller can supply only some handlers and the
 * rest do nothing.
 */
internal data class InputEvent(
    val onBackClick: () -> Unit = {},
    val onToggleStatus: (Boolean) -> Unit = {},
    val onPhotoGalleryClick: () -> Unit = {},
    val onTopUpClick: () -> Unit = {},
    val onTransferTicketClick: () -> Unit = {},
    val onOrganisationSettingClick: () -> Unit = {},
    val onEventSettingClick: () -> Unit = {},
    val onTicketSettingClick: () -> Unit = {},
    val onTableSettingClick: () -> Unit = {},
    val onManageDistributorClick: () -> Unit = {},
    val onManageTicketCheckerClick: () -> Unit = {},
    val onReportClick: () -> Unit = {},
    val onPaymentClick: () -> Unit = {},
    val onSPAYDialogDismiss: () -> Unit = {},
)
