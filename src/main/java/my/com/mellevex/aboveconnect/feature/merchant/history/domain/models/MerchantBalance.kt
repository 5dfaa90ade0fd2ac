/*
 * Carries the personal wallet balance as text, mapped from its JSON key.
 */
package my.com.mellevex.aboveconnect.feature.merchant.history.domain.models

import com.google.gson.annotations.SerializedName

data class MerchantBalance(
    @SerializedName("wallet_balance_personal") val walletBalancePersonal: String = ""
)
