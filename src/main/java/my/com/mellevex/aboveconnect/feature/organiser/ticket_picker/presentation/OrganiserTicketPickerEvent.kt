/*
 * Lists every action the ticket picker can receive as subclasses of one sealed class, so a when
 * over them must cover each case, and each case carries only its own payload.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.presentation

sealed class OrganiserTicketPickerEvent{
    data class LoadData(val json: String?): OrganiserTicketPickerEvent()
    data class SelectTicket(val selectedTickets: Set<String>): OrganiserTicketPickerEvent()
    data class SelectTicketType(val index: Int, val value: String): OrganiserTicketPickerEvent()

    data class OnRangeSelected(val start: String, val end: String) : OrganiserTicketPickerEvent()

    data class OnShowDialog(val value: Boolean): OrganiserTicketPickerEvent()

    data class EnteredStartRange(val value: String) : OrganiserTicketPickerEvent()
    data class EnteredEndRange(val value: String) : OrganiserTicketPickerEvent()
    /**
     * Carries no data, so one shared instance serves every submit.
     */
    data object Submit: OrganiserTicketPickerEvent()
}
