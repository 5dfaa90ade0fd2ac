/*
 * Holds the immutable UI state for the distributor ticket info screen. A default instance has no
 * ticket details, is not loading and shows no username error.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_info.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.Ticket
import my.com.mellevex.aboveconnect.core.util.UiText

/**
 * The ticket detail fields default to null, but targetUserName defaults to an empty string and its
 * error defaults to UiText.Empty.
 */
data class DistributorTicketInfoState(
    val name: String? = null,
    val type: String? = null,
    val tag: String? = null,
    val status: String? = null,
    val soldBy: String? = null,
    val purchasedBy: String? = null,
    val purchasedDate: String? = null,
    val targetUserName: String = "",
    val targetUserNameError: UiText = UiText.Empty,
    val ticket: Ticket? = null,
    val event: Event? = null,
    val isLoading: Boolean = false
)
