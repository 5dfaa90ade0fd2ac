/*
 * Provides a lazy-grid cell, as a composable function object, that shows a single help-icon action
 * button for the how-to-buy-token action. It reads only the loading flag from the shared state and
 * forwards taps to the InputEvent callback.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation.components.TokenEventActionButton

internal class HowToBuyTokenButton(
    private val state: TokenEventInfoState,
    private val events: InputEvent
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyGridItemScope) {
        // Disabled whenever state.isLoading is true, and the itemScope parameter is not used.
        TokenEventActionButton(
            icon = painterResource(R.drawable.icon_help),
            iconDescription = stringResource(R.string.help_icon_desc),
            text = stringResource(R.string.how_to_buy_token),
            enabled = !state.isLoading,
            onClick = events.onHowToBuyTokenClick
        )
    }
}
