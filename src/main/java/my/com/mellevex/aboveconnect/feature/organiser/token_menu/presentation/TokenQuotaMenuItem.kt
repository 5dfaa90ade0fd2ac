/*
 * Shows the token-plan tile in the organiser token menu and opens the token quota screen when it
 * is tapped. Like the other menu items, it keeps a navigation callback and the shared menu state,
 * and it reads that state while composing so the tile recomposes when the state changes.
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

internal class TokenQuotaMenuItem(
    private val navTo: (Screen, Boolean) -> Unit,
    private val state: MutableState<OrganiserTokenMenuState>
) {
    @Composable
    fun LazyGridItemScope.Content() {
        var text = stringResource(id = R.string.purchase_plan)
        var painter = painterResource(id = R.drawable.icon_token)
        var contentDesc = stringResource(id = R.string.token_icon_desc)

        // The tile is enabled only while state holds an event. Its status is looked up under
        // purchase_token_plan, which is a different id from the purchase_plan label shown on the
        // tile.
        OrganiserTokenMenuButton(
            icon = painter, 
            iconDescription = contentDesc,
            text = text, 
            enabled = state.value.event != null,
            status = state.value.pendingMap[R.string.purchase_token_plan]
        ) {
            // The current event is serialised at tap time and passed to the quota screen as a JSON
            // string argument.
            navTo(Screen.OrganiserTokenQuotaScreen(
                CommonUtils.toJsonString(state.value.event)
                ), false)
        }
    }
}
