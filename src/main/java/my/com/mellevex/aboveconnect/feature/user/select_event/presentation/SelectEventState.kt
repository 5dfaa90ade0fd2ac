/*
 * Holds the select-event screen's UI state: which user type's events are shown, the event list,
 * whether the dialog is visible, and a loading flag.
 */
package my.com.mellevex.aboveconnect.feature.user.select_event.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.UserType

data class SelectEventState(
    val userType: UserType = UserType.ORGANISER,
    val eventList: ArrayList<Event> = arrayListOf(),
    val isDialogVisible: Boolean = false,
    val isLoading: Boolean = false
)
