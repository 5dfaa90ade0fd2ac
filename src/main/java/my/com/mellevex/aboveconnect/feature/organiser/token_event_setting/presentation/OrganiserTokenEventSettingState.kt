/*
 * Holds one snapshot of the organiser's token event settings form. Most inputs pair a value with a
 * UiText error that defaults to UiText.Empty. The pre-event and post-event date fields sit
 * alongside the showPreEvent and showPostEvent flags, and showDateOptions is a separate flag. The
 * class also carries the loaded Event and a loading flag.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.EventDate
import my.com.mellevex.aboveconnect.core.util.UiText

/**
 * eventDates is a mutable SnapshotStateList. Because copy() is shallow, every copy shares that
 * same list instance. A default-constructed state gets a fresh list. The main start and end date
 * and time fields default to empty strings, while the other text fields default to null.
 */
data class OrganiserTokenEventSettingState(
    val name: String? = null,
    val nameError: UiText = UiText.Empty,
    val location: String? = null,
    val locationError: UiText = UiText.Empty,
    val tagline: String? = null,
    val taglineError: UiText = UiText.Empty,
    val description: String? = null,
    val descriptionError: UiText = UiText.Empty,
    val eventDates: SnapshotStateList<EventDate> = mutableStateListOf(),
    val eventStartDate: String = "",
    val eventStartDateError: UiText = UiText.Empty,
    val eventStartTime: String = "",
    val eventStartTimeError: UiText = UiText.Empty,
    val eventEndDate: String = "",
    val eventEndDateError: UiText = UiText.Empty,
    val eventEndTime: String = "",
    val eventEndTimeError: UiText = UiText.Empty,
    val eventDatesError: UiText = UiText.Empty,
    val preEventStartDate: String? = null,
    val preEventStartDateError: UiText = UiText.Empty,
    val preEventEndDate: String? = null,
    val preEventEndDateError: UiText = UiText.Empty,
    val postEventStartDate: String? = null,
    val postEventStartDateError: UiText = UiText.Empty,
    val postEventEndDate: String? = null,
    val postEventEndDateError: UiText = UiText.Empty,
    val howToBuyTokens: String? = null,
    val howToBuyTokensError: UiText = UiText.Empty,
    val showDateOptions: Boolean = false,
    val showPreEvent: Boolean = false,
    val showPostEvent: Boolean = false,
    val event: Event? = null,
    val isLoading: Boolean = false
)
