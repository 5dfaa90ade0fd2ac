/*
 * Holds the outcome of a transfer, and Gson maps the JSON key new_wallet_balance onto
 * newWalletBalance.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_token.domain.models

import com.google.gson.annotations.SerializedName

data class TransferStatus(
    val status: String = "",
    val message: String = "",
    @SerializedName("new_wallet_balance") val newWalletBalance: String = ""
)
