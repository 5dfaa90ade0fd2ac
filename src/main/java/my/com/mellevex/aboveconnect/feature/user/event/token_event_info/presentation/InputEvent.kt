package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation

/**
 * Every callback defaults to a no-op, so an unset action does nothing.
 */
internal data class InputEvent(
    val onBackClick: () -> Unit = {},
    val onPhotoClick: (String) -> Unit = {},
    val onHowToBuyTokenClick: () -> Unit = {},
    val onMakePaymentClick: () -> Unit = {},
    val onWalletTransactionClick: () -> Unit = {},
    val onOrganiserMenuClick: () -> Unit = {},
    val onJoinAsDistributorClick: () -> Unit = {},
    val onDistributorMenuClick: () -> Unit = {},
    val onJoinAsMerchantClick: () -> Unit = {},
    val onMerchantMenuClick: () -> Unit = {}
)
