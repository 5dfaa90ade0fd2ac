/*
 * Models each action of the add-ticket-checker screen as one sealed type, so a when over it can be
 * exhaustive.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.presentation

sealed class OrganiserAddTicketCheckerEvent {
    data class EnteredUserName(val value: String) : OrganiserAddTicketCheckerEvent()

    data class OnShowDialog(val value: Boolean) : OrganiserAddTicketCheckerEvent()

    /**
     * json is nullable, so the handler must cope with a missing payload.
     */
    data class LoadEvent(val json: String?) : OrganiserAddTicketCheckerEvent()

    data object Submit : OrganiserAddTicketCheckerEvent()
}
