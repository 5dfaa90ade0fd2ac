/*
 * Holds an immutable snapshot of the organiser ticket menu screen. The defaults describe an idle
 * screen with no event, so buttons gated on the event start disabled, and isPaid starts true.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event

data class OrganiserTicketMenuState(
    val name: String? = null,
    val shortDescription: String? = null,
    val hintMessage: String? = null,
    val isActive: Boolean = false,
    val reportUrl: String = "",
    val isPaid: Boolean = true,
    val subTotalTicket: String? = null,
    val subTotalDistributor: String? = null,
    val subTotalFeature: String? = null,
    val orderAmountToPay: String? = null,
    val orderIdRepeat: String? = null,
    val isExpired: Boolean = false,
    val event: Event? = null,
    val showSPAYDialog: Boolean = false,
    val isLoading: Boolean = false,
)
