/*
 * Holds the tokens screen state: the list of balances, an optional total, and a loading flag.
 */
package my.com.mellevex.aboveconnect.feature.user.tokens.presentation

import my.com.mellevex.aboveconnect.feature.user.tokens.domain.models.TokenBalance

data class TokensState(
    val balances: ArrayList<TokenBalance> = ArrayList(),
    val totalBalance: String? = null,
    val isLoading: Boolean = false
)
