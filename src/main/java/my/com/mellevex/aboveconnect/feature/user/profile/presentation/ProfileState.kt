/*
 * Immutable UI state for the profile screen, holding user details, the photo as a remote URL or
 * local Uri, dialog visibility flags, loading and upload flags, and a QR code string.
 */
package my.com.mellevex.aboveconnect.feature.user.profile.presentation

import android.Manifest
import android.net.Uri

/**
 * The defaults describe an idle screen with no user data and every dialog hidden. The requested
 * permission defaults to camera access.
 */
data class ProfileState(
    val permission: String = Manifest.permission.CAMERA,
    val name: String? = null,
    val mobileNo: String? = null,
    val photoUrl: String? = null,
    val photoUri: Uri? = null,
    val isPermissionDialogVisible: Boolean = false,
    val showPhotoDialog: Boolean = false,
    val isLogoutDialogVisible: Boolean = false,
    val isQRCodeDialogVisible: Boolean = false,
    val showUploadPhoto: Boolean = false,
    val isLoading: Boolean = false,
    val qrCode: String? = null,
    val isUploading: Boolean = false
)
