/*
 * Screen state: a list of ticket types, an optional event and a loading flag, which default to
 * empty, null and false.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_type.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.TicketType

data class OrganiserTicketTypeState(
  val ticketTypeList: ArrayList<TicketType> = arrayListOf(),
  val event: Event? = null,
  val isLoading: Boolean = false
)
