/*
 * Screen state for an organiser's photo gallery: photo URLs, an optional Uri and event, dialog and
 * selection flags, and loading and submitting progress.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.presentation

import android.net.Uri
import my.com.mellevex.aboveconnect.core.domain.models.Event

/**
 * Every field has a default, so the no-argument constructor gives an empty, idle state with
 * nothing selected.
 */
data class OrganiserPhotoGalleryState(
    val photoUrlList: ArrayList<String> = arrayListOf(),
    val photoUri: Uri? = null,
    val event: Event? = null,
    val selectedPhotoUrl: String = "",
    val isPermissionDialogVisible: Boolean = false,
    val isDialogVisible: Boolean = false,
    val isSelectionMode: Boolean = false,
    val isExpired: Boolean = false,
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
)
