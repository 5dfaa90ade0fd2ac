/*
 * UI state for the ticket event home screen: three event lists, each empty by default, plus a
 * loading flag.
 */
package my.com.mellevex.aboveconnect.feature.ticket.event_home.presentation

import java.util.ArrayList

import my.com.mellevex.aboveconnect.core.domain.models.Event

data class TicketEventHomeState(
    val upcomingEvents: ArrayList<Event> = ArrayList(),
    val allEvents: ArrayList<Event> = ArrayList(),
    val pastEvents: ArrayList<Event> = ArrayList(),
    val isLoading: Boolean = false
)
