/*
 * Defines the screen's UI events; LoadEvent carries event JSON, which may be null.
 */
package my.com.mellevex.aboveconnect.feature.distributor.view_ticket.presentation

sealed class DistributorViewTicketEvent {
    data class LoadEvent(val json: String?) : DistributorViewTicketEvent()
}
