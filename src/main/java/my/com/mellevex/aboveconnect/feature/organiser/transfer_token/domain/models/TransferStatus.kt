/*
 * Holds a transfer's status, message and new wallet balance as strings, each defaulting to empty;
 * Gson reads the balance from the new_wallet_balance key.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_token.domain.models

import com.google.gson.annotations.SerializedName

data class TransferStatus(
    val status: String = "",
    val message: String = "",
    @SerializedName("new_wallet_balance") val newWalletBalance: String = ""
)
