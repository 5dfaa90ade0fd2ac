/*
 * Holds the whole input state for creating a token event as one immutable value: organisation
 * details, event details, start and end dates and times, optional pre- and post-event date ranges,
 * and purchase instructions. Most text values are paired with a UiText error that starts as
 * UiText.Empty, while the pre- and post-event dates have no error fields. The
 * createTicketEventStage value starts at ORGANISATION_INFO, and isLoading and the three show flags
 * all start false.
 */
package my.com.mellevex.aboveconnect.feature.token.create_event.presentation

import androidx.compose.runtime.snapshots.SnapshotStateList
import my.com.mellevex.aboveconnect.core.domain.models.EventDate
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.token.create_event.presentation.screens.CreateTicketEventStage

/**
 * Because copy() on a data class is shallow, every copy shares the same eventDates
 * SnapshotStateList, so changes made to that list reach all copies. A new empty list is built each
 * time the default value is used.
 */
data class CreateTokenEventState(
    // Organisation Info
    val organisationName: String = "",
    val organisationNameError: UiText = UiText.Empty,

    val address: String = "",
    val addressError: UiText = UiText.Empty,

    val contactPerson: String = "",
    val contactPersonError: UiText = UiText.Empty,

    val organisationEmail: String = "",
    val organisationEmailError: UiText = UiText.Empty,

    val organisationPhoneNo: String = "",
    val organisationPhoneNoError: UiText = UiText.Empty,

    // Event Info
    val eventName: String = "",
    val eventNameError: UiText = UiText.Empty,

    val location: String = "",
    val locationError: UiText = UiText.Empty,

    val tagline: String = "",
    val taglineError: UiText = UiText.Empty,

    val description: String = "",
    val descriptionError: UiText = UiText.Empty,
    // For Event Dates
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

    val preEventStartDate: String = "",
    val preEventEndDate: String = "",

    val postEventStartDate: String = "",
    val postEventEndDate: String = "",

    // How To Buy Token
    val howToBuyToken: String = "",
    val howToBuyTokenError: UiText = UiText.Empty,

    // Control Boolean
    val showDateOptions: Boolean = false,
    val showPreEvent: Boolean = false,
    val showPostEvent: Boolean = false,

    // Control States
    val createTicketEventStage: CreateTicketEventStage = CreateTicketEventStage.ORGANISATION_INFO,
    val isLoading: Boolean = false
)
