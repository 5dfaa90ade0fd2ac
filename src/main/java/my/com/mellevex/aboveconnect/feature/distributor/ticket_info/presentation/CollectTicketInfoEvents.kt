/*
 * Sends each event from the ticket info view model's channel to a TicketInfoEventCollector that
 * also holds the context and navigation helpers.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_info.presentation

import android.content.Context
import my.com.mellevex.aboveconnect.core.util.navigation.NavUtils

suspend fun collectTicketInfoEvents(
    viewModel: DistributorTicketInfoViewModel,
    context: Context,
    navUtils: NavUtils
) {
    viewModel.channel.collect(TicketInfoEventCollector(viewModel, context, navUtils))
}
