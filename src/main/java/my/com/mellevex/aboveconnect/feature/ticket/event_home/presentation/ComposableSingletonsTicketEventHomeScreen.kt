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
    internal val createButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.create),
            style = MaterialTheme.typography.bodyMedium
        )
    }

    /**
     * The Int item index is ignored, so every row shows the same argument-free TicketEventCard.
     */
    internal val placeholderCardItem1: @Composable LazyItemScope.(Int) -> Unit = {
        TicketEventCard()
    }

    internal val placeholderCardItem2: @Composable LazyItemScope.(Int) -> Unit = {
        TicketEventCard()
    }

    internal val placeholderCardItem3: @Composable LazyItemScope.(Int) -> Unit = {
        TicketEventCard()
    }
}
