/*
 * Holds the view-ticket screen's UI state; the counts and the event default to null, the grouped
 * ticket list to empty, and isLoading to false.
 */
package my.com.mellevex.aboveconnect.feature.distributor.view_ticket.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.feature.distributor.view_ticket.domain.models.TicketListItem

data class DistributorViewTicketState(
    val available: String? = null,
    val total: String? = null,
    val sold: String? = null,
    val ticketList: ArrayList<TicketListItem> = arrayListOf(),
    val event: Event? = null,
    val isLoading: Boolean = false
)
