package my.com.mellevex.aboveconnect.feature.ticket.event_home.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.feature.ticket.event_home.presentation.components.TicketEventCard

/**
 * Each val in this object is a single shared lambda, so it is reused rather than rebuilt on each
 * recomposition.
 */
// Renamed: Compose generates its own ComposableSingletons$TicketEventHomeScreenKt.
internal object ComposableSingletonsTicketEventHomeScreen {
    // Label of the "create" button
    internal val `lambda$-1655412286`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.create),
            style = MaterialTheme.typography.bodyMedium
        )
    }

    /**
     * The Int item index is ignored, so every row shows the same argument-free TicketEventCard.
     */
    internal val `lambda$561381978`: @Composable LazyItemScope.(Int) -> Unit = {
        TicketEventCard()
    }

    internal val `lambda$-1558941053`: @Composable LazyItemScope.(Int) -> Unit = {
        TicketEventCard()
    }

    internal val `lambda$695351138`: @Composable LazyItemScope.(Int) -> Unit = {
        TicketEventCard()
    }
}
