/*
 * Holds the personal wallet balance, which Gson reads from the wallet_balance_personal key.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_token.domain.models

import com.google.gson.annotations.SerializedName

data class WalletBalance(
    @SerializedName("wallet_balance_personal") val walletBalancePersonal: String = ""
)
