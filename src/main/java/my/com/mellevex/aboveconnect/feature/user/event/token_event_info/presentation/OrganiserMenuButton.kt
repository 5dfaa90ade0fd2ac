/*
 * Provides a lazy-grid cell, as a composable function object, with a menu-icon button that calls
 * the organiser-menu callback from InputEvent. Unlike the distributor and merchant items, it has
 * no alternative join button and no animation, so whether it appears is left to the caller.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation.components.TokenEventActionButton

internal class OrganiserMenuButton(
    private val state: TokenEventInfoState,
    private val events: InputEvent
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyGridItemScope) {
        // Disabled while state.isLoading is true.
        TokenEventActionButton(
            icon = painterResource(R.drawable.icon_menu),
            iconDescription = stringResource(R.string.menu_icon_desc),
            text = stringResource(R.string.organiser_menu),
            enabled = !state.isLoading,
            onClick = events.onOrganiserMenuClick,
        )
    }
}
