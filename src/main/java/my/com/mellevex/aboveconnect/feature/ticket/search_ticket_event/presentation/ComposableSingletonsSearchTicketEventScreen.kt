/*
 * Holds one composable lambda inside an object, so the same search icon content is kept and reused
 * in any RowScope slot instead of being rebuilt.
 */
package my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsSearchTicketEventScreen {
    @JvmField
    val searchIcon: @Composable RowScope.() -> Unit =
        @Composable {
            // The icon is tinted with the theme's onPrimary color, so it expects to sit on a
            // background in the primary color.
            Icon(
                painter = painterResource(id = R.drawable.icon_search),
                contentDescription = stringResource(id = R.string.search_icon_desc),
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }
}
