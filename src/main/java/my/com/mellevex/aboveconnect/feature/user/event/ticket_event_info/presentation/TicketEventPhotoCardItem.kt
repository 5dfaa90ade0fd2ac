/*
 * Wraps TicketEventPhotoCard as a LazyItemScope extension, so it can only be called as an item
 * inside a lazy list's content.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation.components.TicketEventPhotoCard

@Composable
internal fun LazyItemScope.TicketEventPhotoCardItem() {
    TicketEventPhotoCard()
}
