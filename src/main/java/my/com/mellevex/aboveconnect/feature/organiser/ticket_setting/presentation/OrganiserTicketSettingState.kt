/*
 * Holds one immutable snapshot of the organiser ticket-setting screen: the ticket form's raw text
 * inputs with a validation error for each, photo sources, dialog flags, the loaded event and a
 * loading flag.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.presentation

import android.net.Uri
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.TicketType
import my.com.mellevex.aboveconnect.core.util.UiText

/**
 * Serial numbers and price stay as nullable strings, so unparsed input is kept as typed. Each
 * error defaults to UiText.Empty. The requested permission defaults to the camera permission.
 */
data class OrganiserTicketSettingState(
    val permission: String = android.Manifest.permission.CAMERA,
    val ticketTypeName: String? = null,
    val ticketTypeNameError: UiText = UiText.Empty,
    val numberingPrefix: String? = null,
    val numberingPrefixError: UiText = UiText.Empty,
    val firstSerialNo: String? = null,
    val firstSerialNoError: UiText = UiText.Empty,
    val lastSerialNo: String? = null,
    val lastSerialNoError: UiText = UiText.Empty,
    val ticketPrice: String? = null,
    val ticketPriceError: UiText = UiText.Empty,
    val ticketType: TicketType? = null,
    val photoUrl: String? = null,
    val photoUri: Uri? = null,
    val cameraPhotoUri: Uri? = null,
    val photoError: UiText = UiText.Empty,
    val isPermissionDialogVisible: Boolean = false,
    val isShowPhotoDialog: Boolean = false,
    val isDeleteDialogVisible: Boolean = false,
    val event: Event? = null,
    val isLoading: Boolean = false
)
