/*
 * Renders the event-settings tile in the organiser ticket menu grid. Invoking an instance passes a
 * localized label, an event icon with its description and the InputEvent click handler to the
 * shared OrganiserTicketMenuButton.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation.components.OrganiserTicketMenuButton

internal class EditEventInfoButton(private val state: OrganiserTicketMenuState, private val events: InputEvent) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // The tile stays disabled while state.event is null, so onEventSettingClick can only fire
        // once an event has loaded.
        OrganiserTicketMenuButton(
            text = stringResource(R.string.edit_event_info),
            icon = painterResource(id = R.drawable.icon_event),
            iconDescription = stringResource(R.string.event_icon_desc),
            enabled = state.event != null,
            onClick = events.onEventSettingClick,
        )
    }
}
