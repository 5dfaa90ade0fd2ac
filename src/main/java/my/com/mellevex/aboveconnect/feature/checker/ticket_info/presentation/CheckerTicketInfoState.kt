/*
 * Immutable screen state with nullable text fields, all null by default, next to the full ticket
 * and event objects and a loading flag that starts false.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_info.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.Ticket

data class CheckerTicketInfoState(
    val name: String? = null,
    val type: String? = null,
    val tag: String? = null,
    val status: String? = null,
    val soldBy: String? = null,
    val purchasedBy: String? = null,
    val purchasedDate: String? = null,
    val scannedCount: String? = null,
    val ticket: Ticket? = null,
    val event: Event? = null,
    val isLoading: Boolean = false,
)
