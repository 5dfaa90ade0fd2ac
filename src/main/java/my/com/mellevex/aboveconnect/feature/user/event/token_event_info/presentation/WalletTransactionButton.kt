/*
 * Provides a lazy-grid cell, as a composable function object, with a list-icon button that calls
 * the wallet-transaction callback from InputEvent. It reads only isLoading from
 * TokenEventInfoState, and the grid scope passed to invoke is not used.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation.components.TokenEventActionButton

internal class WalletTransactionButton(
    private val state: TokenEventInfoState,
    private val events: InputEvent
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyGridItemScope) {
        // The button is disabled for as long as state.isLoading is true.
        TokenEventActionButton(
            icon = painterResource(R.drawable.icon_list),
            iconDescription = stringResource(R.string.list_icon_desc),
            text = stringResource(R.string.wallet_transaction),
            enabled = !state.isLoading,
            onClick = events.onWalletTransactionClick,
        )
    }
}
