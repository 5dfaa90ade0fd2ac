/*
 * Groups tickets under one type string in a mutable list.
 */
package my.com.mellevex.aboveconnect.feature.distributor.view_ticket.domain.models

import my.com.mellevex.aboveconnect.core.domain.models.Ticket

data class TicketListItem(val type: String, val tickets: ArrayList<Ticket>)
