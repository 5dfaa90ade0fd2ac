/*
 * Events for the ticket menu screen. LoadEvent carries optional JSON text.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.presentation

sealed class DistributorTicketMenuEvent {

    data class LoadEvent(
        val json: String?
    ): DistributorTicketMenuEvent()
}
