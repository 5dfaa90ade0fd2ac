/*
 * Shows the event-setting tile in the organiser token menu and opens the event-setting screen when
 * it is tapped. Content reads the shared MutableState while composing, so the tile recomposes
 * whenever that state's value is replaced. Because Content is declared on LazyGridItemScope, it
 * can only be called from inside a lazy grid item.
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

internal class EventSettingMenuItem(
    private val navTo: (Screen, Boolean) -> Unit,
    private val state: MutableState<OrganiserTokenMenuState>
) {
    @Composable
    fun LazyGridItemScope.Content() {
        var text = stringResource(id = R.string.event_setting)
        var painter = painterResource(id = R.drawable.icon_event)
        var contentDesc = stringResource(id = R.string.event_icon_desc)

        // The tile stays disabled until state holds an event. Its status is whatever pendingMap
        // holds under the event_setting string id.
        OrganiserTokenMenuButton(
            icon = painter, 
            iconDescription = contentDesc,
            text = text, 
            enabled = state.value.event != null,
            status = state.value.pendingMap[R.string.event_setting]
        ) {
            // state is read again at the moment of the tap, so the route carries the event current
            // at that time, serialised to JSON.
            navTo(Screen.OrganiserTokenEventSettingScreen(
                CommonUtils.toJsonString(state.value.event)
                ), false)
        }
    }
}
