/*
 * Draws the ticket transfer entry of the organiser ticket menu grid as one icon-and-text button
 * that passes taps to events.onTransferTicketClick.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation.components.OrganiserTicketMenuButton

internal class OrganiserTicketMenuTransferItem(
    private val state: OrganiserTicketMenuState,
    private val events: InputEvent
) {

    @Composable
    operator fun invoke(item: LazyGridItemScope) {

        // The button is disabled while state.event is null, so a transfer cannot start until an
        // event is loaded; the icon and both strings come from resources.
        OrganiserTicketMenuButton(
            icon = painterResource(R.drawable.icon_send),
            iconDescription = stringResource(R.string.send_token_icon_desc),
            text = stringResource(R.string.transfer_ticket),
            enabled = state.event != null,
            onClick = events.onTransferTicketClick
        )

    }

}
