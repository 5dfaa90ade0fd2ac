/*
 * Renders one cell of the organiser ticket menu grid: a button for managing ticket checkers. The
 * caller invokes the instance inside its LazyGridItemScope. The button reads only state.event, and
 * its click goes to the onManageTicketCheckerClick handler held by the InputEvent.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation.components.OrganiserTicketMenuButton

internal class OrganiserTicketMenuCheckerItem(private val state: OrganiserTicketMenuState, private val events: InputEvent) {

    @Composable
    operator fun invoke(
        scope: LazyGridItemScope
    ) {
        with(scope) {
        with(events) {
            // Enabled is true only while state.event is non-null. onManageTicketCheckerClick,
            // brought into scope by with(events), is passed as a value and not called here.
            OrganiserTicketMenuButton(
                text = stringResource(R.string.manage_ticket_checker),
                icon = painterResource(R.drawable.icon_group),
                iconDescription = stringResource(R.string.groups_icon_desc),
                enabled = state.event != null,
                onClick = onManageTicketCheckerClick
            )
        }
    }
}
}
