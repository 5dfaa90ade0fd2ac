/*
 * Screen inputs for scan history; LoadEvent carries the event as nullable JSON.
 */
package my.com.mellevex.aboveconnect.feature.checker.scan_history.presentation

sealed class CheckerScanHistoryEvent {

    data class LoadEvent(val json: String?) : CheckerScanHistoryEvent()

}
