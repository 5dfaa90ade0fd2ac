/*
 * Lists the screen's inputs: load an event from a JSON string that may be null, or reload an
 * already parsed Event.
 */
package my.com.mellevex.aboveconnect.feature.merchant.menu.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event

sealed class MerchantMenuEvent {
    data class LoadEvent(val json: String?) : MerchantMenuEvent()
    data class ReloadEvent(val event: Event) : MerchantMenuEvent()
}
