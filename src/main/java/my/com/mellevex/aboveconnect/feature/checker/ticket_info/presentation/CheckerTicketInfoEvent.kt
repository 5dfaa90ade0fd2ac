/*
 * The screen's only input: the event and ticket as nullable JSON strings.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_info.presentation

sealed class CheckerTicketInfoEvent {
    data class LoadData(val eventJson: String?, val ticketJson: String?) : CheckerTicketInfoEvent()
}
