/*
 * Defines every action the organiser token event setting screen can send, as a sealed hierarchy,
 * so a `when` over it can be exhaustive without an else branch. Most variants wrap one value from
 * a single form field or toggle, two carry nothing and one carries an EventDate.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.presentation

import my.com.mellevex.aboveconnect.core.domain.models.EventDate

sealed class OrganiserTokenEventSettingEvent {
    /**
     * The json is nullable, so whoever handles LoadEvent must cope with no payload.
     */
    data class LoadEvent(
        val json: String?
    ) : OrganiserTokenEventSettingEvent()

    data class OnShowDateOptions(
        val value: Boolean
    ) : OrganiserTokenEventSettingEvent()

    data class OnShowPreEvent(
        val value: Boolean
    ) : OrganiserTokenEventSettingEvent()

    data class OnShowPostEvent(
        val value: Boolean
    ) : OrganiserTokenEventSettingEvent()

    /**
     * Dates and times arrive as raw strings, and nothing here checks their format.
     */
    data class EnteredPreEventStartDate(
        val value: String
    ) : OrganiserTokenEventSettingEvent()

    data class EnteredPreEventEndDate(
        val value: String
    ) : OrganiserTokenEventSettingEvent()

    data class EnteredPostEventStartDate(
        val value: String
    ) : OrganiserTokenEventSettingEvent()

    data class EnteredPostEventEndDate(
        val value: String
    ) : OrganiserTokenEventSettingEvent()

    data class EnteredName(
        val value: String
    ) : OrganiserTokenEventSettingEvent()

    data class EnteredTagline(
        val value: String
    ) : OrganiserTokenEventSettingEvent()

    data class EnteredLocation(
        val value: String
    ) : OrganiserTokenEventSettingEvent()

    data class EnteredDescription(
        val value: String
    ) : OrganiserTokenEventSettingEvent()

    data class EnteredHowToBuyToken(
        val value: String
    ) : OrganiserTokenEventSettingEvent()

    data class EnteredStartDate(
        val value: String
    ) : OrganiserTokenEventSettingEvent()

    data class EnteredStartTime(
        val value: String
    ) : OrganiserTokenEventSettingEvent()

    data class EnteredEndDate(
        val value: String
    ) : OrganiserTokenEventSettingEvent()

    data class EnteredEndTime(
        val value: String
    ) : OrganiserTokenEventSettingEvent()

    /**
     * AddEventDate carries no data, so any date it adds must be built from state the receiver
     * already holds.
     */
    data object AddEventDate : OrganiserTokenEventSettingEvent()

    /**
     * The entry to remove is identified by the EventDate value itself.
     */
    data class RemoveEventDate(
        val date: EventDate
    ) : OrganiserTokenEventSettingEvent()

    data object Submit : OrganiserTokenEventSettingEvent()
}
