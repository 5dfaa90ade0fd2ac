/*
 * Shows the transfer-token tile in the organiser token menu and opens the transfer token screen
 * when it is tapped. The class holds the navigation callback and the shared MutableState that the
 * other menu items also take. Content reads that state during composition and again when tapped.
 * Because it extends LazyGridItemScope, it must run inside a lazy grid item.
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

internal class TransferTokenMenuItem(
    private val navTo: (Screen, Boolean) -> Unit,
    private val state: MutableState<OrganiserTokenMenuState>
) {
    @Composable
    fun LazyGridItemScope.Content() {
        var text = stringResource(id = R.string.transfer_token)
        var painter = painterResource(id = R.drawable.icon_send)
        var contentDesc = stringResource(id = R.string.send_token_icon_desc)

        // Unlike the other menu items, no status is passed, so pendingMap never marks this
        // button. It is enabled only when state holds an event.
        OrganiserTokenMenuButton(
            icon = painter, 
            iconDescription = contentDesc,
            text = text, 
            enabled = state.value.event != null
        ) {
            // The event is read from state at tap time and serialised to JSON. The transfer screen
            // therefore gets the latest event rather than the one present when the tile was drawn.
            navTo(Screen.OrganiserTransferTokenScreen(
                CommonUtils.toJsonString(state.value.event)
                ), false)
        }
    }
}
