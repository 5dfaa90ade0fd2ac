/*
 * Screen events; the single case carries a nullable event JSON string to load.
 */
package my.com.mellevex.aboveconnect.feature.merchant.history.presentation

sealed class MerchantHistoryEvent {
    data class LoadEvent(val json: String?) : MerchantHistoryEvent()
}
