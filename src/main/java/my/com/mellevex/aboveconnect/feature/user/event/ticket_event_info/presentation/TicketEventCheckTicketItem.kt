/*
 * Renders one grid cell holding the check-ticket action button, built from the shared screen state
 * and the screen's input event callbacks.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation.components.TicketEventActionButton

internal class TicketEventCheckTicketItem(
    private val state: TicketEventInfoState,
    private val events: InputEvent,
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // The button is enabled only while state.isLoading is false, and onClick receives the
        // onCheckTicketClick handler as is, without wrapping it in a new lambda.
        TicketEventActionButton(
            icon = painterResource(R.drawable.icon_check),
            iconDescription = stringResource(R.string.check_icon_desc),
            text = stringResource(R.string.check_ticket),
            enabled = !state.isLoading,
            onClick = events.onCheckTicketClick
        )
    }
}
