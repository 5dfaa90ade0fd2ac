/*
 * Defines every input a form for creating a token event can send, as a sealed hierarchy, so a
 * `when` over it can be exhaustive. Text fields carry the raw string as entered, toggles carry a
 * Boolean, and step or list actions carry no value or a whole `EventDate`.
 */
package my.com.mellevex.aboveconnect.feature.token.create_event.presentation

import my.com.mellevex.aboveconnect.core.domain.models.EventDate

sealed class CreateTokenEventInputEvent {
    data class EnteredEventName(val value: String) : CreateTokenEventInputEvent()
    data class EnteredTagline(val value: String) : CreateTokenEventInputEvent()
    data class EnteredDescription(val value: String) : CreateTokenEventInputEvent()
    /**
     * Dates and times arrive as unparsed strings, so any format check or parsing happens wherever
     * these events are handled.
     */
    data class EnteredStartDate(val value: String) : CreateTokenEventInputEvent()
    data class EnteredStartTime(val value: String) : CreateTokenEventInputEvent()
    data class EnteredEndDate(val value: String) : CreateTokenEventInputEvent()
    data class EnteredEndTime(val value: String) : CreateTokenEventInputEvent()
    /**
     * The Boolean gives the new state of the toggle, not a request to flip it.
     */
    data class OnShowPreEvent(val value: Boolean) : CreateTokenEventInputEvent()
    data class EnteredPreEventStartDate(val value: String) : CreateTokenEventInputEvent()
    data class EnteredPreEventEndDate(val value: String) : CreateTokenEventInputEvent()
    data class OnShowPostEvent(val value: Boolean) : CreateTokenEventInputEvent()
    data class EnteredPostEventStartDate(val value: String) : CreateTokenEventInputEvent()
    data class EnteredPostEventEndDate(val value: String) : CreateTokenEventInputEvent()
    data class OnShowDateOptions(val value: Boolean) : CreateTokenEventInputEvent()
    data class EnteredLocation(val value: String) : CreateTokenEventInputEvent()
    data class EnteredAddress(val value: String) : CreateTokenEventInputEvent()
    data class EnteredContactPerson(val value: String) : CreateTokenEventInputEvent()
    data class EnteredOrganisationName(val value: String) : CreateTokenEventInputEvent()
    data class EnteredOrganisationEmail(val value: String) : CreateTokenEventInputEvent()
    data class EnteredOrganisationPhoneNo(val value: String) : CreateTokenEventInputEvent()
    data class EnteredHowToBuyToken(val value: String) : CreateTokenEventInputEvent()
    /**
     * A `data object` has no payload, and all its uses are equal, so sending it twice means the
     * same action twice.
     */
    data object AddEventDate: CreateTokenEventInputEvent()
    /**
     * Removal is keyed by `EventDate` value, since data-class equality compares fields.
     */
    data class RemoveEventDate(val date: EventDate): CreateTokenEventInputEvent()
    data object NextStage: CreateTokenEventInputEvent()
    data object Submit: CreateTokenEventInputEvent()
    data object BackStage: CreateTokenEventInputEvent()
}
