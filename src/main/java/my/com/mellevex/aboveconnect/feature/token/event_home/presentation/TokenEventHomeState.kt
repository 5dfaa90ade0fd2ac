/*
 * Event home screen data: upcoming and all events, both empty by default, plus a loading flag that
 * starts false.
 */
package my.com.mellevex.aboveconnect.feature.token.event_home.presentation

import java.util.ArrayList
import my.com.mellevex.aboveconnect.core.domain.models.Event

data class TokenEventHomeState(
    val upcomingEvents: ArrayList<Event> = arrayListOf(),
    val allEvents: ArrayList<Event> = arrayListOf(),
    val isLoading: Boolean = false
)
