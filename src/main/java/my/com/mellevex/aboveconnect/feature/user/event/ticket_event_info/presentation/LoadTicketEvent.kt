/*
 * Forwards the JSON string to the view model as a LoadEvent.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation

fun loadTicketEvent(
    viewModel: TicketEventInfoViewModel,
    eventJson: String
) {
    viewModel.onEvent(TicketEventInfoEvent.LoadEvent(eventJson))

}
