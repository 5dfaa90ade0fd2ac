/*
 * Shows the organisation-setting tile in the organiser token menu and opens the organiser setting
 * screen when it is tapped. It takes the navigation callback and the shared menu state that the
 * other menu items also take. Content reads state during composition, so the tile's enabled flag
 * and status follow changes to that state.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_menu.presentation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.presentation.components.OrganiserTokenMenuButton

internal class OrganisationSettingMenuItem(
    private val navTo: (Screen, Boolean) -> Unit,
    private val state: MutableState<OrganiserTokenMenuState>
) {
    @Composable
    fun LazyGridItemScope.Content() {
        var text = stringResource(id = R.string.organisation_setting)
        var painter = painterResource(id = R.drawable.icon_store)
        var contentDesc = stringResource(id = R.string.store_icon_desc)

        // The tile is enabled only while state holds an event. Its status is looked up in
        // pendingMap under the organisation_setting string id.
        OrganiserTokenMenuButton(
            icon = painter, 
            iconDescription = contentDesc,
            text = text, 
            enabled = state.value.event != null,
            status = state.value.pendingMap[R.string.organisation_setting]
        ) {
            // The event is converted to JSON when the tile is tapped, not when it is composed, so
            // a later event in state is the one that is sent.
            navTo(Screen.OrganiserSettingScreen(
                CommonUtils.toJsonString(state.value.event)
                ), false)
        }
    }
}
