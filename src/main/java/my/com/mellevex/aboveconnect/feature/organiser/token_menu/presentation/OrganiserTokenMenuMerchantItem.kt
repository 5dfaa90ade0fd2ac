/*
 * Renders one grid button that opens the merchant management screen for the current event. It
 * reads the enabled flag, the pending status and the serialized event from the shared menu state.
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

class OrganiserTokenMenuMerchantItem(
    private val navTo: (screen: Screen, clearBackStack: Boolean) -> Unit,
    private val state: MutableState<OrganiserTokenMenuState>
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // Status comes from pendingMap under R.string.manage_merchants, the same id as the label,
        // and is null when there is no entry. The event is serialized inside onClick, so it is
        // read when tapped, not when composed.
        OrganiserTokenMenuButton(
            icon = painterResource(id = R.drawable.icon_group),
            iconDescription = stringResource(R.string.groups_icon_desc),
            text = stringResource(R.string.manage_merchants),
            enabled = state.value.event != null,
            status = state.value.pendingMap[R.string.manage_merchants],
            onClick = {
                navTo(
                    Screen.OrganiserMerchantScreen(CommonUtils.toJsonString(state.value.event)),
                    false
                )
            }
        )
    }
}
