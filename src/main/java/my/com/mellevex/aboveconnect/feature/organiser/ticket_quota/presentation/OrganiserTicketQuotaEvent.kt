/*
 * Lists the actions the screen sends; LoadEvent carries the event JSON, which may be null.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.presentation

sealed class OrganiserTicketQuotaEvent {
    data class LoadEvent(val json: String?) : OrganiserTicketQuotaEvent()
}
