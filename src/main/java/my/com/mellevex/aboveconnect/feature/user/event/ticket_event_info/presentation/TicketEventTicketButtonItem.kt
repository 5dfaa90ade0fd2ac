/*
 * Renders one grid cell holding the my-ticket button, which forwards clicks to the onMyTicketClick
 * handler from the input events.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation.components.TicketEventActionButton

internal class TicketEventTicketButtonItem(
    private val state: TicketEventInfoState,
    private val events: InputEvent,
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // enabled is the negation of state.isLoading, as on the other action buttons here, so all
        // of them turn on and off together when loading starts or ends.
        TicketEventActionButton(
            icon = painterResource(R.drawable.icon_ticket),
            iconDescription = stringResource(R.string.ticket_icon_desc),
            text = stringResource(R.string.my_ticket),
            enabled = !state.isLoading,
            onClick = events.onMyTicketClick
        )
    }
}
