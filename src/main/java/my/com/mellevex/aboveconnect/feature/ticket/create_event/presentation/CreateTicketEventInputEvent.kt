/*
 * Defines a closed set of form events, each carrying only what its action needs: a raw string for
 * single fields, a list position plus string for repeated plan entries, a date value, a flag, or
 * nothing. Because the base class is sealed, a `when` over it can be exhaustive, so adding a
 * subclass makes non-exhaustive handlers fail to compile.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation

import android.content.Context
import my.com.mellevex.aboveconnect.core.domain.models.EventDate

sealed class CreateTicketEventInputEvent {

    data class EnteredEventName(val value: String) : CreateTicketEventInputEvent()
    data class EnteredDescription(val value: String) : CreateTicketEventInputEvent()
    data class EnteredTagline(val value: String) : CreateTicketEventInputEvent()
    data class EnteredLocation(val value: String) : CreateTicketEventInputEvent()
    data class EnteredAddress(val value: String) : CreateTicketEventInputEvent()
    /**
     * Dates and times arrive as unparsed strings, so any format checks belong to whoever handles
     * the event.
     */
    data class EnteredStartDate(val value: String) : CreateTicketEventInputEvent()
    data class EnteredEndDate(val value: String) : CreateTicketEventInputEvent()
    data class EnteredStartTime(val value: String) : CreateTicketEventInputEvent()
    data class EnteredEndTime(val value: String) : CreateTicketEventInputEvent()
    data class EnteredOrganisationName(val value: String) : CreateTicketEventInputEvent()
    data class EnteredContactPerson(val value: String) : CreateTicketEventInputEvent()
    data class EnteredOrganisationPhoneNo(val value: String) : CreateTicketEventInputEvent()
    data class EnteredOrganisationEmail(val value: String) : CreateTicketEventInputEvent()
    /**
     * The index selects which plan entry the value replaces; nothing here checks its range.
     */
    data class EnteredTicketPlan(val index: Int, val value: String): CreateTicketEventInputEvent()
    data class EnteredFeaturePlan(val index: Int, val value: String): CreateTicketEventInputEvent()
    data class EnteredDistributorPlan(val index: Int, val value: String): CreateTicketEventInputEvent()

    /**
     * Removal names the EventDate itself rather than a position, unlike the plan events.
     */
    data class RemoveEventDate(val date: EventDate): CreateTicketEventInputEvent()
    data class OnShowDateOptions(val value: Boolean): CreateTicketEventInputEvent()

    /**
     * These payload-free actions are data objects, so each is a single instance with readable
     * toString and equality.
     */
    data object AddEventDate: CreateTicketEventInputEvent()
    data object NextStage: CreateTicketEventInputEvent()
    data object BackStage: CreateTicketEventInputEvent()
    /**
     * Submit is the only event carrying an Android Context, which is also part of its generated
     * equality.
     */
    data class Submit(val context: Context): CreateTicketEventInputEvent()
    data object OnCloseSPAYDialog: CreateTicketEventInputEvent()
}
