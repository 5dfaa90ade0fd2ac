/*
 * Builds the grid cell for managing distributors in the organiser ticket menu. The caller invokes
 * the instance with its LazyGridItemScope. The button is enabled from state.event, and the
 * InputEvent receiver supplies onManageDistributorClick as the click handler.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation.components.OrganiserTicketMenuButton

internal class OrganiserTicketMenuDistributorItem(private val state: OrganiserTicketMenuState, private val events: InputEvent) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope) = with(scope) {
            with(events) {
                // Enabled depends only on state.event being non-null. It shares the group icon and
                // its description with the ticket checker cell, so only the text and the handler
                // tell the two apart.
                OrganiserTicketMenuButton(
                    text = stringResource(R.string.manage_distributors),
                    icon = painterResource(R.drawable.icon_group),
                    iconDescription = stringResource(R.string.groups_icon_desc),
                    enabled = state.event != null,
                    onClick = onManageDistributorClick
                )
            }
        }
}
