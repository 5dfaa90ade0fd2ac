/*
 * Lists every action the ticket picker screen can send, so a handler can match exhaustively over
 * the sealed subclasses.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.presentation

sealed class DistributorTicketPickerEvent {

    /**
     * Because json is nullable, handlers must cope with an event that carries no payload.
     */
    data class LoadData(val json: String?) : DistributorTicketPickerEvent()

    data class SelectTicketType(
        val index: Int,
        val value: String
    ) : DistributorTicketPickerEvent()

    data class EnteredStartRange(val value: String): DistributorTicketPickerEvent()

    data class EnteredEndRange(val value: String): DistributorTicketPickerEvent()

    /**
     * Carries the whole current selection as a Set, so duplicate ids collapse into one.
     */
    data class SelectTicket(val selectedTickets: Set<String>) : DistributorTicketPickerEvent()

    data object Submit: DistributorTicketPickerEvent()

    data class OnRangeSelected(val start: String, val end: String): DistributorTicketPickerEvent()

    data class OnShowDialog(val value: Boolean) : DistributorTicketPickerEvent()

}
