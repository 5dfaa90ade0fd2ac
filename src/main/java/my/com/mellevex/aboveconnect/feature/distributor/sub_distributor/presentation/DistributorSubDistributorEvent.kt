/*
 * Defines one screen event: a load request with optional JSON text.
 */
package my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.presentation

sealed class DistributorSubDistributorEvent {
    data class LoadEvent(val json: String?) : DistributorSubDistributorEvent()
}
