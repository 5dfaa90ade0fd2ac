/*
 * Presentation events: load from nullable JSON, or populate the remaining quota from a string.
 */
package my.com.mellevex.aboveconnect.feature.organiser.merchant.presentation

sealed class OrganiserMerchantEvent{
    data class LoadEvent(val json: String?):OrganiserMerchantEvent()
    data class PopulateRemainingQuota(val value: String): OrganiserMerchantEvent()
}
