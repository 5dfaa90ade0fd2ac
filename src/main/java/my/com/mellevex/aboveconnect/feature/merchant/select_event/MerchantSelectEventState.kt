/*
 * UI state for the select-event screen, replaced as a whole through copy.
 */
package my.com.mellevex.aboveconnect.feature.merchant.select_event

import my.com.mellevex.aboveconnect.core.domain.models.Event

data class MerchantSelectEventState(
  val eventList: ArrayList<Event> = arrayListOf(),

  val isLoading: Boolean = false,
)
