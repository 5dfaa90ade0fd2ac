/*
 * Two distributor presentation inputs: a load with optional JSON text, and a remaining-quota
 * string.
 */
package my.com.mellevex.aboveconnect.feature.organiser.distributor.presentation

sealed class OrganiserDistributorEvent {

    data class LoadEvent(
        val json: String?
    ) : OrganiserDistributorEvent()

    data class PopulateRemainingQuota(
        val value: String
    ) : OrganiserDistributorEvent()

}
