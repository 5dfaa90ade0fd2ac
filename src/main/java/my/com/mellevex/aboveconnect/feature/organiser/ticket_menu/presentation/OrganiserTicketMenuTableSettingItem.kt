/*
 * Composes the table assignment cell of the organiser ticket menu grid. The caller invokes the
 * instance with its LazyGridItemScope. The button is enabled only when state.event is non-null.
 * Taps go to onTableSettingClick, which the with(events) receiver brings into scope.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation.components.OrganiserTicketMenuButton

internal class OrganiserTicketMenuTableSettingItem(
    private val state: OrganiserTicketMenuState,
    private val events: InputEvent
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope) = with(scope) {
        with(events) {
            // Uses the table icon with the string resource manage_ticket_icon_desc as its content
            // description.
            OrganiserTicketMenuButton(
                text = stringResource(R.string.table_assignment),
                icon = painterResource(R.drawable.icon_table),
                iconDescription = stringResource(R.string.manage_ticket_icon_desc),
                enabled = state.event != null,
                onClick = onTableSettingClick
            )
        }
    }
}
