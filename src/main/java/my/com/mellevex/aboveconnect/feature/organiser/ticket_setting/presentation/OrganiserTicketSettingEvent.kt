/*
 * Defines the closed set of inputs a ticket-setting screen sends to its handler, so a `when` over
 * this sealed class can cover every case without an else branch. Text entries arrive as raw
 * strings, image, permission and submit events carry an Android Context, and dialog visibility
 * travels as a boolean.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.presentation

import android.content.Context
import android.net.Uri

sealed class OrganiserTicketSettingEvent {
    /**
     * Both JSON payloads are nullable, so the receiver must handle either one being absent.
     */
    data class LoadData(val eventJson: String?, val ticketTypeJson: String?): OrganiserTicketSettingEvent()
    data class EnteredTicketTypeName(val value: String): OrganiserTicketSettingEvent()
    data class EnteredFirstSerialNo(val value: String): OrganiserTicketSettingEvent()
    data class EnteredLastSerialNo(val value: String): OrganiserTicketSettingEvent()
    data class EnteredNumberingPrefix(val value: String): OrganiserTicketSettingEvent()
    /**
     * Price stays as the raw entered text, so parsing and validation fall to the receiver.
     */
    data class EnteredTicketPrice(val value: String): OrganiserTicketSettingEvent()
    /**
     * uri is nullable, so the receiver must accept an image event that carries no image.
     */
    data class OnImageChosen(val uri: Uri?, val context: Context): OrganiserTicketSettingEvent()
    data class OnPermissionResult(val isGranted: Boolean, val context: Context): OrganiserTicketSettingEvent()
    data object OnCameraClick : OrganiserTicketSettingEvent()
    data object OnGalleryClick : OrganiserTicketSettingEvent()
    data class Submit(val context: Context): OrganiserTicketSettingEvent()
    data object DeleteTicketType : OrganiserTicketSettingEvent()
    data object OnCancel : OrganiserTicketSettingEvent()

    /**
     * A single event both opens and closes each dialog, chosen by isVisible.
     */
    data class OnShowDeleteDialog(val isVisible: Boolean) : OrganiserTicketSettingEvent()
    data class OnShowPhotoDialog(val isVisible: Boolean) : OrganiserTicketSettingEvent()

    data object OnCameraCapture : OrganiserTicketSettingEvent()
    data object DismissPermissionDialog : OrganiserTicketSettingEvent()
    data class ShowPermissionDialog(val permission: String) : OrganiserTicketSettingEvent()
    data object StopLoading : OrganiserTicketSettingEvent()
}
