package my.com.mellevex.aboveconnect.feature.user.ticket.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Ticket

/**
 * Internal, so TicketScreen.kt can use it; every callback defaults to a no-op.
 */
internal data class InputEvent(
    val onBackClick: () -> Unit = {},
    val onTicketClick: (Ticket) -> Unit = {},
)
