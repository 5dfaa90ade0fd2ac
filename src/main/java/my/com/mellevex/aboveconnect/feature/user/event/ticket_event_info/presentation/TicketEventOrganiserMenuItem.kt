/*
 * Renders one grid cell holding the organiser menu button, with its enabled flag and click handler
 * taken from the shared state and events.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation.components.TicketEventActionButton

internal class TicketEventOrganiserMenuItem(
    private val state: TicketEventInfoState,
    private val events: InputEvent,
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // This button uses the same menu icon and description as the distributor menu button. Only
        // the label and the onOrganiserMenuClick handler set the two apart.
        TicketEventActionButton(
            icon = painterResource(R.drawable.icon_menu),
            iconDescription = stringResource(R.string.menu_icon_desc),
            text = stringResource(R.string.organiser_menu),
            enabled = !state.isLoading,
            onClick = events.onOrganiserMenuClick
        )
    }
}
