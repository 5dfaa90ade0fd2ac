/*
 * Provides the reports cell of the organiser ticket menu grid. The caller invokes the instance in
 * a LazyGridItemScope, and it composes one button with the report icon. state.event decides
 * whether it is enabled, and onReportClick from the InputEvent receives its clicks.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation.components.OrganiserTicketMenuButton

internal class OrganiserTicketMenuReportItem(private val state: OrganiserTicketMenuState, private val events: InputEvent) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        with(scope) {
            with(events) {
                // The button is disabled whenever state.event is null. onReportClick is handed
                // over as a reference, so nothing runs at composition time.
                OrganiserTicketMenuButton(
                    text = stringResource(R.string.reports),
                    icon = painterResource(R.drawable.icon_report),
                    iconDescription = stringResource(R.string.report_icon_desc),
                    enabled = state.event != null,
                    onClick = onReportClick
                )

            }
        }
    }
}
