package my.com.mellevex.aboveconnect.feature.user.event.payment.domain.models

import com.google.gson.annotations.SerializedName

/**
 * Outcome of a transfer: status, message and new wallet balance, all strings defaulting to empty.
 */
data class TransferStatus(
    val status: String = "",
    val message: String = "",
    @SerializedName("new_wallet_balance")
    val newWalletBalance: String = ""
)
