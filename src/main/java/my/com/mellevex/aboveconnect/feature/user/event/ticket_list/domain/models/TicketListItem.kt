/*
 * Groups tickets under one type label; both fields default to empty values.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_list.domain.models

import java.util.ArrayList

import my.com.mellevex.aboveconnect.core.domain.models.Ticket

data class TicketListItem(val type: String = "", val tickets: ArrayList<Ticket> = arrayListOf())
