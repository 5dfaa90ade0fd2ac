package my.com.mellevex.aboveconnect.feature.user.profile.presentation

/**
 * Input events from the user interface
 */
internal data class InputEvent(
    val onBackClick: () -> Unit = { },
    val onProfilePictureClick: () -> Unit = { },
    val onUserInfoClick: () -> Unit = { },
    val onAccountInfoClick: () -> Unit = { },
    val onHistoryClick: () -> Unit = { },
    val onOrganiserMenuClick: () -> Unit = { },
    val onDistributorMenuClick: () -> Unit = { },
    val onMerchantMenuClick: () -> Unit = { },
    val onAboutAppClick: () -> Unit = { },
    val onShareAppClick: () -> Unit = { },
    val onLogoutClick: () -> Unit = { },
    val onLogoutDismiss: () -> Unit = { },
    val onLogoutConfirm: () -> Unit = { },
    val onPermissionDismiss: () -> Unit = { },
    val onPermissionOkClick: () -> Unit = { },
    val onPermissionGoToSettingsClick: () -> Unit = { },
    val onPhotoDismiss: () -> Unit = { },
    val onCameraClick: () -> Unit = { },
    val onPhotoLibraryClick: () -> Unit = { },
    val onUploadClick: () -> Unit = { },
    val onRemoveClick: () -> Unit = { },
    val onQRCodeClick: () -> Unit = { },
    val onQRCodeDismiss: () -> Unit = { }
)
