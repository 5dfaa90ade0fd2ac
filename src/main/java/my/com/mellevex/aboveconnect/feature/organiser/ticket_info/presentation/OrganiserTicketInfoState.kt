/*
 * Screen state for the organiser ticket view: display strings for the ticket, the recipient
 * username being typed with its error text, the loaded Ticket and Event, and a loading flag.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_info.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.Ticket
import my.com.mellevex.aboveconnect.core.util.UiText

data class OrganiserTicketInfoState(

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
