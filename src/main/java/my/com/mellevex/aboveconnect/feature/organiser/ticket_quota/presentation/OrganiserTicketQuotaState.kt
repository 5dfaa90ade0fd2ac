/*
 * Holds the screen state: nullable ticket and distributor strings, the loaded event and a loading
 * flag.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event

data class OrganiserTicketQuotaState(
    val ticket: String? = null,
    val distributor: String? = null,
    val event: Event? = null,
    val isLoading: Boolean = false
)
