/*
 * Holds the screen's UI state. The three totals stay null until loaded, and isLoading and
 * isExpired start false.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_checker.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event

data class CheckerTicketCheckerState(
    val totalEventTicket: String? = null,
    val totalScanned: String? = null,
    val totalScannedByMe: String? = null,
    val isExpired: Boolean = false,
    val event: Event? = null,
    val isLoading: Boolean = false
)
