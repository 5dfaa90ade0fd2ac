/*
 * Suspends while collecting the view model's channel, passing each result event to a
 * ResultEventCollector built with the given context and navigation helper.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation

import android.content.Context

import my.com.mellevex.aboveconnect.core.util.navigation.NavUtils

suspend fun collectResultEvents(
    viewModel: TicketEventInfoViewModel,
    context: Context,
    navUtils: NavUtils
) {
    viewModel
        .channel
        .collect(ResultEventCollector(viewModel, context, navUtils))
}
