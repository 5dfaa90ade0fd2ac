/*
 * Models the screen's two actions: loading an event from nullable JSON, and scanning a code.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_checker.presentation

sealed class CheckerTicketCheckerEvent {
    data class LoadEvent(val json: String?) : CheckerTicketCheckerEvent()
    data class Scan(val qrCode: String) : CheckerTicketCheckerEvent()
}
