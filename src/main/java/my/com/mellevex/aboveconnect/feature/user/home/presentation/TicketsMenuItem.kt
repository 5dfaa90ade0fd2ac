package my.com.mellevex.aboveconnect.feature.user.home.presentation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.feature.user.home.presentation.components.HomeMenuButton

/**
 * Home menu tile for tickets. Its tap is handled by the onTicketHomeClick callback taken from the
 * shared InputEvent.
 */
class TicketsMenuItem (
    private val events : InputEvent
){
    /**
     * As an extension on LazyGridItemScope, this can only be called from inside a lazy grid item.
     */
    @Composable
    fun LazyGridItemScope.Content() {
        HomeMenuButton(
            icon = painterResource(R.drawable.icon_ticket),
            iconDescription = stringResource(R.string.ticket_icon_desc),
            text = stringResource(R.string.tickets),
            onClick = events.onTicketHomeClick
        )
    }
}
