/*
 * Renders one lazy-grid cell whose action button animates between a distributor-menu entry and a
 * join-as-distributor entry, based on the current event's distributor flag. The object is itself
 * the cell's composable content: it reads TokenEventInfoState for the flag and the loading status,
 * and it forwards clicks to the matching InputEvent callback.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation.components.TokenEventActionButton

internal class DistributorMenuItem(
    private val state: TokenEventInfoState,
    private val events: InputEvent
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyGridItemScope) {
        val event = state.event

        // Compares against the exact string "YES", so a null event, a missing flag or any other
        // text, such as "yes", counts as not a distributor and shows the join option.
        AnimatedContent(
            targetState = event?.isDistributor == "YES",
            content = { isDistributor ->
                if (isDistributor) {
                    // Both branches disable their button while state.isLoading is true, so neither
                    // callback can fire from this cell during a load.
                    TokenEventActionButton(
                        icon = painterResource(R.drawable.icon_menu),
                        iconDescription = stringResource(R.string.menu_icon_desc),
                        text = stringResource(R.string.distributor_menu),
                        enabled = !state.isLoading,
                        onClick = events.onDistributorMenuClick,
                    )
                } else {
                    TokenEventActionButton(
                        icon = painterResource(R.drawable.icon_add_person),
                        iconDescription = stringResource(R.string.add_icon_desc),
                        text = stringResource(R.string.join_as_distributor),
                        enabled = !state.isLoading,
                        onClick = events.onJoinAsDistributorClick,
                    )
                }
            }
        )
    }
}
