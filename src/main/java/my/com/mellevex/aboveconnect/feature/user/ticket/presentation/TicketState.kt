/*
 * Holds the ticket screen's display data: tickets grouped by event, plus a loading flag.
 */
package my.com.mellevex.aboveconnect.feature.user.ticket.presentation

import java.util.ArrayList

import my.com.mellevex.aboveconnect.feature.user.ticket.domain.models.TicketListItem

data class TicketState(
    val ticketList: ArrayList<TicketListItem> = ArrayList(),
    val isLoading: Boolean = false,
)
