/*
 * Renders the organisation-settings tile in the organiser ticket menu grid. Invoking an instance
 * passes a localized label, a store icon with its description and the InputEvent click handler to
 * the shared OrganiserTicketMenuButton.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation.components.OrganiserTicketMenuButton

internal class EditOrgInfoButton(private val state: OrganiserTicketMenuState, private val events: InputEvent) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // Enabling is gated on state.event, not on any organisation field, so this tile stays
        // disabled until an event has loaded.
        OrganiserTicketMenuButton(
            text = stringResource(R.string.edit_org_info),
            icon = painterResource(id = R.drawable.icon_store),
            iconDescription = stringResource(R.string.store_icon_desc),
            enabled = state.event != null,
            onClick = events.onOrganisationSettingClick,
        )
    }
}
