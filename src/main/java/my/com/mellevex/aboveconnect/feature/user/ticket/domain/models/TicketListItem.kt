/*
 * Groups the tickets that belong to one event under that event's name.
 */
package my.com.mellevex.aboveconnect.feature.user.ticket.domain.models

import java.util.ArrayList

import my.com.mellevex.aboveconnect.core.domain.models.Ticket

data class TicketListItem(
    val eventName: String = "",
    val tickets: ArrayList<Ticket> = arrayListOf(),
)
