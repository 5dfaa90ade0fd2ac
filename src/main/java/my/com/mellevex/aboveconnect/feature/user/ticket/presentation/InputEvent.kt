package my.com.mellevex.aboveconnect.feature.user.ticket.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Ticket

/**
 * Private, so visible only within this file; every callback defaults to a no-op.
 */
private data class InputEvent(
    val onBackClick: () -> Unit = {},
    val onTicketClick: (Ticket) -> Unit = {},
)
