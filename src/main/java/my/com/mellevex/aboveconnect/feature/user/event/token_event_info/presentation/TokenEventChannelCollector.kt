/*
 * Passes the token event view model's channel to a TokenEventInfoResultCollector built from the
 * same view model, context and navigation helper. It suspends while collecting.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation

import android.content.Context

import my.com.mellevex.aboveconnect.core.util.navigation.NavUtils

internal class TokenEventChannelCollector(
    private val viewModel: TokenEventInfoViewModel,
    private val context: Context,
    private val navUtils: NavUtils
) {
    suspend operator fun invoke() {
        viewModel.channel.collect(TokenEventInfoResultCollector(viewModel, context, navUtils))
    }
}
