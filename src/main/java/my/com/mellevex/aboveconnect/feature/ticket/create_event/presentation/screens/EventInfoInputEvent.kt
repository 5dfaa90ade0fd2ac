/*
 * Bundles the callbacks an event-details input screen calls: text-field callbacks receive the
 * entered string, click callbacks take nothing, and onRemoveEventDate receives the EventDate to
 * remove.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens

import my.com.mellevex.aboveconnect.core.domain.models.EventDate

/**
 * Every callback defaults to a no-op, so a caller may pass only the ones it handles.
 */
internal data class EventInfoInputEvent(
    val onEventNameEntered: (String) -> Unit = {},
    val onLocationEntered: (String) -> Unit = {},
    val onTaglineEntered: (String) -> Unit = {},
    val onDescriptionEntered: (String) -> Unit = {},
    val onDateClick: () -> Unit = {},
    val onStartDateEntered: (String) -> Unit = {},
    val onStartTimeEntered: (String) -> Unit = {},
    val onEndDateEntered: (String) -> Unit = {},
    val onEndTimeEntered: (String) -> Unit = {},
    val onAddEventDateClick: () -> Unit = {},
    val onRemoveEventDate: (EventDate) -> Unit = {},
    val onCreateEventClick: () -> Unit = {}
)
