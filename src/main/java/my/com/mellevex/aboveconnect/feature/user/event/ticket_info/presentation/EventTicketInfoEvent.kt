/*
 * Models the actions the ticket-info screen sends to its handler. Each subtype carries only what
 * its action needs, from plain strings to Android Context and Compose objects for sharing.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_info.presentation

import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.ui.graphics.layer.GraphicsLayer

sealed class EventTicketInfoEvent {

    /**
     * eventJson and ticketJson are nullable, so whoever handles this event must cope with a
     * missing value.
     */
    data class LoadData(
        val context: Context,
        val eventJson: String?,
        val ticketJson: String?
    ) : EventTicketInfoEvent()

    data class ShowDialog(
        val isVisible: Boolean
    ) : EventTicketInfoEvent()

    data class EnteredRecipientUsername(
        val value: String
    ) : EventTicketInfoEvent()

    data object Transfer: EventTicketInfoEvent()

    data class Share(
        val context: Context,
        val graphicsLayer: GraphicsLayer,
        val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
    ): EventTicketInfoEvent()
}
