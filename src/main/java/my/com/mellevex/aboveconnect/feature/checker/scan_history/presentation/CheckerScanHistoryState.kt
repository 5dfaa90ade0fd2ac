/*
 * Holds what the scan history screen shows: the scanned tickets, the event they belong to, and a
 * loading flag.
 */
package my.com.mellevex.aboveconnect.feature.checker.scan_history.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.Ticket

data class CheckerScanHistoryState(
    val historyList: ArrayList<Ticket> = arrayListOf(),
    val event: Event? = null,
    val isLoading: Boolean = false
)
