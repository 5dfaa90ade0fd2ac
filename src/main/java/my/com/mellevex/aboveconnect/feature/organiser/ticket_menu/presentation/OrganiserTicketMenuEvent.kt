/*
 * Closed set of actions the ticket menu can raise, so an exhaustive `when` must handle each case.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation

import android.content.Context

sealed class OrganiserTicketMenuEvent {
    /**
     * The JSON text may be null and is carried unparsed.
     */
    data class LoadEvent(val json: String?) : OrganiserTicketMenuEvent()
    data class OnToggleStatus(val status: Boolean) : OrganiserTicketMenuEvent()
    data class OnPayment(val context: Context) : OrganiserTicketMenuEvent()
    data object OnCloseSPAYDialog : OrganiserTicketMenuEvent()
}
