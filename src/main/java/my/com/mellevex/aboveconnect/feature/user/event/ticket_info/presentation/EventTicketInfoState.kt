/*
 * Holds the immutable UI state for one ticket's info screen: display strings for the ticket
 * details, optional bitmaps of the ticket photo and QR code, and fields for a dialog where a
 * target username is typed and checked.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_info.presentation

import android.graphics.Bitmap

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.Ticket
import my.com.mellevex.aboveconnect.core.util.UiText

/**
 * Every field has a default, so calling EventTicketInfoState() with no arguments gives a valid
 * starting value, and later states are built with copy.
 */
data class EventTicketInfoState(
    val name: String? = null,
    val type: String? = null,
    val tag: String? = null,
    val soldBy: String? = null,
    val purchasedBy: String? = null,
    val purchasedDate: String? = null,
    val ticketPhotoUrl: String? = null,
    val qrCodeUrl: String? = null,
    val ticketBitmap: Bitmap? = null,
    val qrCodeBitmap: Bitmap? = null,
    val scannedCount: String? = null,

    val isDialogVisible: Boolean = false,
    val targetUserName: String = "",
    val targetUserNameError: UiText = UiText.Empty,
    val ticket: Ticket? = null,
    val isExpired: Boolean = false,
    val event: Event? = null,
    val isLoading: Boolean = false,
)
