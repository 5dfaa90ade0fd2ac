/*
 * Draws the ticket drawable as an icon filling its Column slot, inset by spaceSmall padding, with
 * a localized content description for accessibility.
 */
package my.com.mellevex.aboveconnect.feature.user.select_event.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall

@Composable
internal fun ColumnScope.TicketIcon() {
    Icon(
        painter = painterResource(R.drawable.icon_ticket),
        contentDescription = stringResource(R.string.ticket_icon_desc),
        modifier = Modifier
            .fillMaxSize()
            .padding(spaceSmall)
    )
}
