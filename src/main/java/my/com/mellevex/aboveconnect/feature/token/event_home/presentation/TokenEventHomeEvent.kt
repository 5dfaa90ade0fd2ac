/*
 * Sealed set of event home actions; LoadData is its only case.
 */
package my.com.mellevex.aboveconnect.feature.token.event_home.presentation

sealed class TokenEventHomeEvent {
    data object LoadData : TokenEventHomeEvent()
}
