/*
 * Reply to the transaction-history call, which Gson fills from JSON with two status blocks, the
 * user's details, the event and its wallet transactions.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transaction_history.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.transaction_history.domain.models.WalletTransaction

/**
 * All parameters have defaults, so Kotlin emits a no-arg constructor and Gson can keep these
 * defaults for keys absent from the JSON.
 */
data class OrganiserTransactionHistoryResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    val event: Event = Event(),
    @SerializedName("wallet_transaction")
    val history: List<WalletTransaction> = emptyList()
)
