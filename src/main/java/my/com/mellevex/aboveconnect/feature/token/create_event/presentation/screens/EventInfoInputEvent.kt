/*
 * Bundles the handlers for an event-information input form: button-like actions take no argument,
 * text fields pass the entered String, and date removal passes the EventDate to drop. Every
 * handler defaults to an empty lambda, so a caller can set only the ones it needs.
 */
package my.com.mellevex.aboveconnect.feature.token.create_event.presentation.screens

import my.com.mellevex.aboveconnect.core.domain.models.EventDate

/**
 * As a data class, two instances are equal only when each callback property is equal, and copy()
 * can swap single handlers.
 */
internal data class EventInfoInputEvent(
    val onBackClick: () -> Unit = {},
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
    val onPreEventCheck: () -> Unit = {},
    val onPreEventStartDateEntered: (String) -> Unit = {},
    val onPreEventEndDateEntered: (String) -> Unit = {},
    val onPostEventCheck: () -> Unit = {},
    val onPostEventStartDateEntered: (String) -> Unit = {},
    val onPostEventEndDateEntered: (String) -> Unit = {},
    val onHowToBuyTokenEntered: (String) -> Unit = {},
    val onCreateEventClick: () -> Unit = {},
)
