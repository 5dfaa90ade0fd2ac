package my.com.mellevex.aboveconnect.feature.organiser.token_menu.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.presentation.components.OrganiserTokenMenuButton

/**
 * Every item must be a non-null String; any other value makes the cast throw.
 */
class OrganiserTokenMenuItemContent(
    private val items: List<Any?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        Text(
            text = items[index] as String,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

// Grid item that opens the organiser's token transaction history for the current event.
@Composable
fun LazyGridItemScope.OrganiserTokenMenuItemContent(
    navTo: (Screen, Boolean) -> Unit,
    stateDelegate: MutableState<OrganiserTokenMenuState>,
) {
    // The event is read from stateDelegate inside onClick, when the button is tapped rather than
    // when it is composed, so the JSON sent to the history screen reflects the latest state.
    // enabled reads the same field during composition and is recomputed when the state changes.
    OrganiserTokenMenuButton(
        icon = painterResource(R.drawable.icon_history),
        iconDescription = stringResource(R.string.history_icon_desc),
        text = stringResource(R.string.token_history),
        enabled = stateDelegate.value.event != null,
        onClick = {
            navTo(
                Screen.OrganiserTransactionHistoryScreen(
                    CommonUtils.toJsonString(
                        stateDelegate.value.event
                    )
                ), false
            )
        }
    )
}
