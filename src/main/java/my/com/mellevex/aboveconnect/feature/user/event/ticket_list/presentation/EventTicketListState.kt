/*
 * Holds the ticket list screen's state: groups of tickets, an optional event and a loading flag.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_list.presentation

import java.util.ArrayList

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.feature.user.event.ticket_list.domain.models.TicketListItem

/**
 * The event stays null until one is set, so code reading it must handle its absence.
 */
data class EventTicketListState(
    val ticketList: ArrayList<TicketListItem> = arrayListOf(),
    val event: Event? = null,
    val isLoading: Boolean = false,
)
