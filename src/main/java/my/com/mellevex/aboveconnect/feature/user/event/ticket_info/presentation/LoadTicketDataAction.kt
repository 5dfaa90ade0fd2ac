/*
 * Packs the screen's event and ticket JSON strings, either possibly null, with the context into
 * one LoadData event for the view model.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_info.presentation

import android.content.Context

class LoadTicketDataAction(
    private val viewModel: EventTicketInfoViewModel,
    private val context: Context,
    private val eventJson: String?,
    private val ticketJson: String?
) {
    operator fun invoke() {
        viewModel.onEvent(EventTicketInfoEvent.LoadData(context, eventJson, ticketJson))
    }
}
