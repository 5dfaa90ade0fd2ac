/*
 * Gson-mapped reply to the balance request: connection and session statuses, the user and event
 * details, and the wallet balance for that event.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_token.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.domain.models.WalletBalance

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; Gson can then build
 * this class and leave keys missing from the JSON as these empty objects instead of null.
 */
data class DistributorTokenBalanceResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    val event: Event = Event(),
    @SerializedName("wallet_balance")
    val walletBalance: WalletBalance = WalletBalance()
)
