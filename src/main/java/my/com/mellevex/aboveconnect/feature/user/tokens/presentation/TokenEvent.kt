/*
 * Lists the actions the tokens screen can trigger; LoadData is the only one.
 */
package my.com.mellevex.aboveconnect.feature.user.tokens.presentation

sealed class TokenEvent {
    data object LoadData: TokenEvent()
}
