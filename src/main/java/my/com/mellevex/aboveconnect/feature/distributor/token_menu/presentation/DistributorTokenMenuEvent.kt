/*
 * Screen events for the token menu; LoadEvent carries optional event JSON.
 */
package my.com.mellevex.aboveconnect.feature.distributor.token_menu.presentation

sealed class DistributorTokenMenuEvent {

    data class LoadEvent(val json: String?) : DistributorTokenMenuEvent()
}
