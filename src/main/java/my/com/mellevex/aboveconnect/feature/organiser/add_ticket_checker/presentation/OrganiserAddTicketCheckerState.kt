/*
 * Immutable UI state for the add-ticket-checker screen; the defaults describe an empty form with
 * no error, no dialog, no event and no loading.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.UiText

data class OrganiserAddTicketCheckerState(
    val username: String = "",
    val usernameError: UiText = UiText.Empty,

    val showDialog: Boolean = false,

    val event: Event? = null,
    val isLoading: Boolean = false
)
