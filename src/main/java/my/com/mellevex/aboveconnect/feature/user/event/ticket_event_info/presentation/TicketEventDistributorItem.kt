/*
 * Renders one grid cell whose button depends on the user's role: distributors get the distributor
 * menu button, and other users get a join-as-distributor button. AnimatedContent switches between
 * the two, so a change in state.isDistributor animates the swap instead of replacing the button at
 * once.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation.components.TicketEventActionButton

internal class TicketEventDistributorItem(
    private val state: TicketEventInfoState,
    private val events: InputEvent,
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // AnimatedContent keys only on the isDistributor boolean, so only a flip of that flag
        // starts a transition. Changes to isLoading or isExpired recompose the current content in
        // place.
        AnimatedContent(
            targetState = state.isDistributor,
            content = {
                if (it) {
                    TicketEventActionButton(
                        icon = painterResource(R.drawable.icon_menu),
                        iconDescription = stringResource(R.string.menu_icon_desc),
                        text = stringResource(R.string.distributor_menu),
                        enabled = !state.isLoading,
                        onClick = events.onDistributorMenuClick
                    )
                } else {
                    // Joining is only offered while the event has not expired
                    if (!state.isExpired) {
                        // A non-distributor on an expired event gets empty content, so the cell
                        // shows no button.
                        TicketEventActionButton(
                            icon = painterResource(R.drawable.icon_add_person),
                            iconDescription = stringResource(R.string.add_icon_desc),
                            text = stringResource(R.string.join_as_distributor),
                            enabled = !state.isLoading,
                            onClick = events.onJoinAsDistributorClick
                        )
                    }
                }
            }
        )
    }
}
