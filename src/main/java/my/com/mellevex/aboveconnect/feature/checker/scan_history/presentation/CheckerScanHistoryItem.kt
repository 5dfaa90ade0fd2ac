/*
 * Draws one lazy-list row. The ticket at index is shown in a full-size card, and clicking the card
 * passes that ticket to events.onListingClick.
 */
package my.com.mellevex.aboveconnect.feature.checker.scan_history.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import my.com.mellevex.aboveconnect.core.domain.models.Ticket
import my.com.mellevex.aboveconnect.feature.checker.scan_history.presentation.components.CheckerScanHistoryCard

@Composable
fun LazyItemScope.CheckerScanHistoryItem(index: Int, items: List<Ticket>, events: InputEvent) {
    // Index must lie within items, or this lookup throws.
    val ticket = items[index]

    CheckerScanHistoryCard(Modifier.fillMaxSize(), ticket, {
        events.onListingClick(ticket)
    })
}
