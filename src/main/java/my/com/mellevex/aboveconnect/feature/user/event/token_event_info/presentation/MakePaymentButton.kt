/*
 * Provides a lazy-grid cell, as a composable function object, that holds one wallet-icon action
 * button wired to the make-payment callback from InputEvent.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation.components.TokenEventActionButton

internal class MakePaymentButton(
    private val state: TokenEventInfoState,
    private val events: InputEvent
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyGridItemScope) {
        // The button stays disabled while state.isLoading is true, so the callback cannot fire
        // from here during a load; the itemScope parameter is not used.
        TokenEventActionButton(
            icon = painterResource(R.drawable.icon_wallet),
            iconDescription = stringResource(R.string.wallet_icon_desc),
            text = stringResource(R.string.make_payment),
            enabled = !state.isLoading,
            onClick = events.onMakePaymentClick
        )
    }
}
