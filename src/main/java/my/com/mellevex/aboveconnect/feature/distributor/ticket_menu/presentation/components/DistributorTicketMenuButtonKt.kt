/*
 * Holds a composable lambda that draws the event-setting ticket-menu button with the event icon
 * and a fixed English label.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R

internal val eventSettingIconButton = @Composable {
    // The button is disabled and its click handler is empty, so tapping it does nothing.
    DistributorTicketMenuButton(
        icon = painterResource(R.drawable.icon_event),
        contentDescription = stringResource(R.string.event_icon_desc),
        text = "Event Setting",
        enabled = false,
        onClick = {},
    )
}
