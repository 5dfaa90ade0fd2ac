/*
 * Input actions that the select-event view model handles in onEvent.
 */
package my.com.mellevex.aboveconnect.feature.merchant.select_event

sealed class MerchantSelectEventInputEvent {
  data class LoadEventList(
    val eventListJson: String?,
  ) : MerchantSelectEventInputEvent()
}
