/*
 * Lists the screen's inputs: submitting, a newly typed user name, and an event to load from a
 * possibly null JSON string.
 */
package my.com.mellevex.aboveconnect.feature.distributor.add_distributor.presentation

sealed class DistributorAddDistributorEvent {
    data object Submit : DistributorAddDistributorEvent()
    data class EnteredUserName(val value: String) : DistributorAddDistributorEvent()
    data class LoadEvent(val json: String?) : DistributorAddDistributorEvent()
}
