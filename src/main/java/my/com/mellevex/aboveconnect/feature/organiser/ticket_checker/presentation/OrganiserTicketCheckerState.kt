/*
 * Immutable UI state for the ticket checker screen: the checker list, the selected event and a
 * loading flag, with defaults describing an empty, idle screen.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.presentation

import java.util.ArrayList

import my.com.mellevex.aboveconnect.core.domain.models.Checker
import my.com.mellevex.aboveconnect.core.domain.models.Event

data class OrganiserTicketCheckerState (
    val ticketCheckerList : ArrayList<Checker> = arrayListOf(),
    val event: Event? = null,
    val isLoading : Boolean = false
    )
