/*
 * Events sent to the distributor history screen; LoadEvent carries a JSON string that may be null.
 */
package my.com.mellevex.aboveconnect.feature.distributor.history.presentation

sealed class DistributorHistoryEvent {
    data class LoadEvent(val json: String?) : DistributorHistoryEvent()
}
