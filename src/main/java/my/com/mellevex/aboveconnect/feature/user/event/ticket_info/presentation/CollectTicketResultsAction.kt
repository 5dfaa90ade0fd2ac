/*
 * Subscribes a ResultEventCollector to the view model's result channel, so each emitted result
 * becomes a snackbar, navigation, or both.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_info.presentation

import android.content.Context

import my.com.mellevex.aboveconnect.core.util.navigation.NavUtils

class CollectTicketResultsAction(
    private val viewModel: EventTicketInfoViewModel,
    private val context: Context,
    private val navUtils: NavUtils
) {
    suspend operator fun invoke() {
        viewModel.channel.collect(ResultEventCollector(viewModel, context, navUtils))
    }
}
