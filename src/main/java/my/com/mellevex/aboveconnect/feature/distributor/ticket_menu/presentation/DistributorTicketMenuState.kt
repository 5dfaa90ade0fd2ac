/*
 * Immutable state for the ticket menu screen. Its defaults describe an empty, not-loading screen.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event

data class DistributorTicketMenuState(
    val name: String? = null,
    val shortDescription: String? = null,
    val isSub: Boolean = false,
    val reportUrl: String = "",
    val isExpired: Boolean = false,
    val event: Event? = null,
    val loading: Boolean = false
)
