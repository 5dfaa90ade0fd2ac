/*
 * Renders the grid button that opens the event's report page in the in-app web view. The button is
 * gated on an event being present, but the page address comes from the state's reportUrl.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_menu.presentation

import android.content.Context

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.presentation.components.OrganiserTokenMenuButton

class OrganiserTokenMenuReportItem(
    private val navTo: (screen: Screen, clearBackStack: Boolean) -> Unit,
    private val context: Context,
    private val state: MutableState<OrganiserTokenMenuState>
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // The button is enabled by event, yet navigation passes reportUrl, so that field is what
        // the web view loads. The title is resolved with context.getString because stringResource
        // is composable and cannot be called inside the plain onClick lambda.
        OrganiserTokenMenuButton(
            icon = painterResource(id = R.drawable.icon_report),
            iconDescription = stringResource(R.string.report_icon_desc),
            text = stringResource(R.string.reports),
            enabled = state.value.event != null,
            onClick = {
                navTo(
                    Screen.WebView(
                        title = context.getString(R.string.reports),
                        url = state.value.reportUrl
                    ),
                    false,
                )
            }
        )
    }
}
