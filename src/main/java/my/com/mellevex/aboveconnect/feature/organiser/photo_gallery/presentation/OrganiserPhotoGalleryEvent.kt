/*
 * Defines the closed set of actions for the organiser photo gallery screen, so a when expression
 * over this sealed type must cover every case.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.presentation

import android.content.Context
import android.net.Uri

sealed class OrganiserPhotoGalleryEvent {

    /**
     * The json payload is nullable, so any handler must cope with a missing value.
     */
    data class LoadEvent(val json: String?) : OrganiserPhotoGalleryEvent()
    data object OnGalleryClick : OrganiserPhotoGalleryEvent()
    data object OnCameraClick : OrganiserPhotoGalleryEvent()
    /**
     * Both the Uri and the Context travel inside the event, and the Uri may be null.
     */
    data class OnImageChosen(val uri: Uri?, val context: Context) : OrganiserPhotoGalleryEvent()
    data class OnCameraCapture(val context: Context) : OrganiserPhotoGalleryEvent()
    data object OnCancel : OrganiserPhotoGalleryEvent()
    data object OnRemovePhoto : OrganiserPhotoGalleryEvent()
    data object OnMarkPhoto : OrganiserPhotoGalleryEvent()
    /**
     * Only this event and OnShowDialog carry data; OnRemovePhoto and OnMarkPhoto carry none.
     */
    data class OnPhotoLongClick(val url: String) : OrganiserPhotoGalleryEvent()
     data object DismissPermissionDialog: OrganiserPhotoGalleryEvent()
    data object ReloadEvent : OrganiserPhotoGalleryEvent()
    data class OnPermissionResult(val isGranted : Boolean, val context: Context): OrganiserPhotoGalleryEvent()
    data class OnShowDialog(val isVisible: Boolean): OrganiserPhotoGalleryEvent()
}
