/*
 * Holds the form data for an organiser's ticket event settings screen, pairing each input with a
 * UiText error that starts as Empty, alongside start and end date and time inputs, a list of event
 * dates, a date-options flag, a loading flag and the loaded Event.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.presentation

import androidx.compose.runtime.snapshots.SnapshotStateList
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.EventDate
import my.com.mellevex.aboveconnect.core.util.UiText

/**
 * Text fields start as null, while date and time strings start empty; copy() reuses the same
 * eventDates list, so every copied state shares one observable list.
 */
data class OrganiserTicketEventSettingState(
    val name: String? = null,
    val nameError: UiText = UiText.Empty,

    val location: String? = null,
    val locationError: UiText = UiText.Empty,

    val tagline: String? = null,
    val taglineError: UiText = UiText.Empty,

    val description: String? = null,
    val descriptionError: UiText = UiText.Empty,

    val eventDates: SnapshotStateList<EventDate> = SnapshotStateList(),
    val eventStartDate: String = "",
    val eventStartDateError: UiText = UiText.Empty,
    val eventStartTime: String = "",
    val eventStartTimeError: UiText = UiText.Empty,
    val eventEndDate: String = "",
    val eventEndDateError: UiText = UiText.Empty,
    val eventEndTime: String = "",
    val eventEndTimeError: UiText = UiText.Empty,
    val eventDatesError: UiText = UiText.Empty,

    val howToBuyTickets: String? = null,
    val howToBuyTicketsError: UiText = UiText.Empty,

    val showDateOptions: Boolean = false,

    val event: Event? = null,
    val isLoading: Boolean = false,
)
