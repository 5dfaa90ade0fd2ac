package my.com.mellevex.aboveconnect.feature.user.profile.presentation

import android.content.Context
import android.net.Uri

sealed class ProfileEvent {
    data object LoadData : ProfileEvent()
    data object OnProfileClick : ProfileEvent()
    data object OnUploadPhoto : ProfileEvent()
    data object OnRemovePhoto : ProfileEvent()

    // --- Events for Dialog Logic ---
    data object OnCancel : ProfileEvent()

    // 1. When user clicks the camera button
    data object OnCameraClick : ProfileEvent()

    // 2. When user clicks "Gallery" option
    data object OnGalleryClick : ProfileEvent()

    // 3. When status of Camera Permission changes (Granted/Denied)
    data class OnPermissionResult(val isGranted: Boolean, val context: Context) : ProfileEvent()

    // 4. When Context is ready (to fetch URI) OR Image Picked
    data class OnCameraCapture(val context: Context) : ProfileEvent()
    /**
     * uri is nullable, so handlers must cope with no image being chosen.
     */
    data class OnImageChosen(val uri: Uri?, val context: Context) : ProfileEvent()

    // 5. User Feedback
    data object DismissPermissionDialog : ProfileEvent()

    /**
     * These dialog events carry the target visibility, so one event both opens the dialog (true)
     * and closes it (false).
     */
    data class OnShowPhotoDialog(val isVisible: Boolean) : ProfileEvent()
    data class OnShowQRCodeDialog(val isVisible: Boolean) : ProfileEvent()

    data object OnLogoutClick : ProfileEvent()
    data class OnShowLogoutDialog(val isVisible: Boolean) : ProfileEvent()

    data class OnShareApp(val context: Context) : ProfileEvent()
}
