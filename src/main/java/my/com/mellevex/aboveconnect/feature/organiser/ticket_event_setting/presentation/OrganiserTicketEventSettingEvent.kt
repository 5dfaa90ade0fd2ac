/*
 * A closed set of input actions, each carrying the value it reports, such as raw text, a flag, an
 * EventDate or a nullable JSON string.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.presentation

import my.com.mellevex.aboveconnect.core.domain.models.EventDate

/**
 * Being sealed, an exhaustive when expression over these subclasses needs no else branch, so each
 * new subclass must be handled there before it compiles.
 */
sealed class OrganiserTicketEventSettingEvent {
    /**
     * Text arrives as typed; nothing here parses or validates it, so even dates and times stay
     * strings.
     */
    data class EnteredName(val value: String) : OrganiserTicketEventSettingEvent()
    data class EnteredTagline(val value: String) : OrganiserTicketEventSettingEvent()
    data class EnteredDescription(val value: String) : OrganiserTicketEventSettingEvent()
    data class EnteredStartDate(val value: String) : OrganiserTicketEventSettingEvent()
    data class EnteredStartTime(val value: String) : OrganiserTicketEventSettingEvent()
    data class EnteredEndDate(val value: String) : OrganiserTicketEventSettingEvent()
    data class EnteredEndTime(val value: String) : OrganiserTicketEventSettingEvent()
    data class EnteredLocation(val value: String) : OrganiserTicketEventSettingEvent()
    data class EnteredHowToBuyTicket(val value: String) : OrganiserTicketEventSettingEvent()
    /**
     * Carries the wanted flag itself rather than asking for a toggle.
     */
    data class OnShowDateOptions(val value: Boolean) : OrganiserTicketEventSettingEvent()
    data class RemoveEventDate(val date: EventDate) : OrganiserTicketEventSettingEvent()
    data object AddEventDate : OrganiserTicketEventSettingEvent()
    /**
     * The payload may be null, so handlers must accept a missing string.
     */
    data class LoadEvent(val json: String?) : OrganiserTicketEventSettingEvent()
    data object Submit : OrganiserTicketEventSettingEvent()
}
